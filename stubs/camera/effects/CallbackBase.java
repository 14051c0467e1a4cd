// Stand-in for the SenseTime effects SDK sample layer (camera.effects / utils of the SenseME demo), not served here.
// The detector's frame callback; the app subclasses it without overriding anything.
package camera.effects;

public abstract class CallbackBase {
    /** A processed camera frame (NV21), width x height. */
    public void onFrame(byte[] data, int width, int height) {
    }
}
