// Stand-in for the SenseTime effects SDK sample layer (camera.effects / utils of the SenseME demo), not served here.
// Without the native SenseME library no detector is created; the handles do nothing.
package camera.effects;

import java.util.TreeMap;

public class STMobileDetector {
    /** A native SDK instance (human action, attribute, avatar, animal, effect). */
    public static class NativeHandle {
        public int destroyInstance() {
            return 0;
        }

        public int setParam(int type, float value) {
            return 0;
        }
    }

    public final Object humanActionLock = new Object();
    public final NativeHandle humanActionNative = new NativeHandle();
    public final NativeHandle attributeNative = new NativeHandle();
    public final NativeHandle avatarNative = new NativeHandle();
    public final NativeHandle animalNative = new NativeHandle();
    public final NativeHandle effectNative = new NativeHandle();
    public TreeMap<Integer, String> nameMap = new TreeMap<>();
    /** Beauty parameter values in EffectManager's BEAUTY_PARAM_TYPES order. */
    public final float[] paramValues = new float[8];

    public void stop() {
    }
}
