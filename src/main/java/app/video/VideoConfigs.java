/*
 * Builds one encoder configuration when the class loads: 640x480 video at 15 fps with fixed
 * portrait orientation.
 */
package app.video;

import io.agora.rtc.video.VideoEncoderConfiguration;

public final class VideoConfigs {
    /**
     * Every caller gets this same object. Being final fixes the reference, not the object's own
     * fields.
     */
    public static final VideoEncoderConfiguration DEFAULT_ENCODER_CONFIG;

    public VideoConfigs() {
    }

    static {
        VideoEncoderConfiguration config = new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x480,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
        DEFAULT_ENCODER_CONFIG = config;
    }
}
