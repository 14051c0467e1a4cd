/*
 * Holds package-wide static state. ExternalVideoSource sets consumer in onInitialize and onStart,
 * and clears it in onStop and onDispose.
 */
package app.video;

import io.agora.rtc.mediaio.IVideoFrameConsumer;

public final class SharedVideoState {
    public static RtcEngineHolder engineBridge;
    public static IVideoFrameConsumer consumer;
}
