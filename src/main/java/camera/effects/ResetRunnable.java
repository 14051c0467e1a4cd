/*
 * Runnable that tears down the owner's cached GL objects and native handle, then clears resetting
 * and adopts the new mode.
 */
package camera.effects;

import android.opengl.GLES20;

public final class ResetRunnable implements Runnable {
    public final int mode;
    public final STMobileDetector owner;

    public ResetRunnable(STMobileDetector owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final void run() {

        // The GLES20 call below needs the owner's GL context to be current on the running thread.
        owner.cachedTextures.clear();
        owner.cachedFramebuffers.clear();
        int textureId = owner.textureId;
        if (textureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
        }

        owner.textureId = -1;
        if (owner.nativeHolder.handle != null) {
            owner.releaseNatives();
        }

        // resetting is cleared only after teardown, because the frame, message and sticker
        // handlers skip their work while it is true.
        owner.resetting = false;
        owner.mode = this.mode;
        return;
    }
}
