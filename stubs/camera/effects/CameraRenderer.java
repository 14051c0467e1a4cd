// Stand-in for the SenseTime effects SDK sample layer (camera.effects of the SenseME demo), not served here:
// the camera preview renderer (CameraDisplay) with the members the call screen touches when it
// switches cameras. Without the native library EffectManager never creates one.
package camera.effects;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

public class CameraRenderer {
    /** Opens cameras for the renderer. */
    public static class CameraProxy {
        public boolean openFailed;
        public int cameraId;

        public void openCamera(int cameraId) {
            this.cameraId = cameraId;
            openFailed = true;
        }
    }

    public volatile boolean frameReady;
    public final int[] textureIds = new int[2];
    public final byte[][] frameBuffers = new byte[2][];
    public volatile boolean needsReset;
    public int cameraId;
    public volatile boolean isSwitchingCamera;
    public final CameraProxy cameraProxy = new CameraProxy();
    public volatile boolean previewStarted;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final GLSurfaceView glSurfaceView;

    public CameraRenderer(GLSurfaceView glSurfaceView) {
        this.glSurfaceView = glSurfaceView;
    }
}
