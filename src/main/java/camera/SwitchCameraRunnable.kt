package camera

import camera.effects.CameraRenderer

/**
 * Last step of a camera switch, queued on the renderer's GL thread once the new camera opened: the
 * renderer takes the new camera id and leaves the switching state, so the next preview frame
 * (needsReset was set by the caller) rebuilds its textures for that camera.
 */
class SwitchCameraRunnable(private val renderer: CameraRenderer, private val cameraId: Int) : Runnable {
    override fun run() {
        renderer.cameraId = cameraId
        renderer.isSwitchingCamera = false
    }
}
