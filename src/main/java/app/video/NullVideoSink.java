/*
 * Accepts every video frame the SDK delivers, whether as byte array, byte buffer or texture, and
 * drops it without reading it. Its lifecycle methods report success and hold no state, so start,
 * stop and dispose may come in any order.
 */
package app.video;

import io.agora.rtc.mediaio.IVideoSink;

import java.nio.ByteBuffer;

public final class NullVideoSink implements IVideoSink {

    @Override
    public final void consumeByteArrayFrame(
            byte[] data,
            int bufferType,
            int width,
            int height,
            int rotation,
            long timeStamp) {
    }

    @Override
    public final void consumeByteBufferFrame(
            ByteBuffer buffer,
            int bufferType,
            int width,
            int height,
            int rotation,
            long timeStamp) {
    }

    @Override
    public final void consumeTextureFrame(
            int textureId,
            int pixelFormat,
            int width,
            int height,
            int rotation,
            long timeStamp,
            float[] matrix) {
    }

    /**
     * Zero is returned for the buffer type, the EGL context handle and the pixel format alike.
     * This class does not define what the SDK makes of that value.
     */
    @Override
    public final int getBufferType() {
        return 0;
    }

    @Override
    public final long getEGLContextHandle() {
        return 0L;
    }

    @Override
    public final int getPixelFormat() {
        return 0;
    }

    @Override
    public final void onDispose() {
    }

    /**
     * Returning true lets setup go on. Nothing is acquired here, so onDispose has nothing to
     * release.
     */
    @Override
    public final boolean onInitialize() {
        return true;
    }

    @Override
    public final boolean onStart() {
        return true;
    }

    @Override
    public final void onStop() {
    }

}
