/*
 * Listens to camera effect events, ignoring frames and disconnects, and pauses the fragment's
 * camera popup, if one exists, on a camera error.
 */
package app.chat3

import app.stream.EffectManager

class RecorderCallback(private val fragment: CameraFragment) : EffectManager.EffectListener {
    override fun onFrame(width: Int, height: Int, data: ByteArray?) {
    }

    override fun onDisconnect() {

    }

    override fun onCameraError() {
        fragment.cameraPopup?.pause()
    }

}
