/*
 * Forwards every error the Android camera reports to the effect listener of its EffectManager,
 * ignoring the error code and the camera.
 */
package app.stream;

import android.hardware.Camera;

public final class CameraErrorHandler implements Camera.ErrorCallback {
    public final EffectManager manager;

    public CameraErrorHandler(EffectManager effectManager) {
        this.manager = effectManager;
    }

    @Override
    public final void onError(int error, Camera camera) {
        manager.listener.onCameraError();
    }
}
