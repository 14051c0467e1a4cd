package app.video;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

/**
 * agora 自定义数据输出源。
 */
public final class ExternalVideoSource implements IVideoSource {

    private IVideoFrameConsumer consumer;

    /**
     *
     * @return 规定每个视频帧的格式。
     */
    @Override
    public final int getBufferType() {
        // Frames must be supplied as byte arrays, not buffers or textures.
        return MediaIO.BufferType.BYTE_ARRAY.intValue();
    }

    /** Frames come from the app's own camera pipeline (EffectManager). */
    @Override
    public final int getCaptureType() {
        return MediaIO.CaptureType.CAMERA.intValue();
    }

    @Override
    public final int getContentHint() {
        return MediaIO.ContentHint.NONE.intValue();
    }

    @Override
    public final void onDispose() {
        consumer = null;
        SharedVideoState.consumer = null;
    }

    /**
     *
     * @param iVideoFrameConsumer	SDK 定义的视频数据接收器者类 IVideoFrameConsumer，
     *                              开发者需将收到的该接收器者保存下来，完成后续的数据发送工作。
     */
    @Override
    public final boolean onInitialize(IVideoFrameConsumer iVideoFrameConsumer) {
        // Keep this consumer for pushing frames. It is cleared on stop and dispose, so senders
        // must check it for null before each push.
        consumer = iVideoFrameConsumer;
        SharedVideoState.consumer = iVideoFrameConsumer;
        return true;
    }

    @Override
    public final boolean onStart() {
        // Nothing to start, because the consumer was already stored in onInitialize.
        // onStop cleared its shared copy, though, so it is published again here.
        SharedVideoState.consumer = consumer;
        return true;
    }

    @Override
    public final void onStop() {
        SharedVideoState.consumer = null;
    }
}
