// Stand-in for the SenseTime effects SDK sample layer (camera.effects / utils of the SenseME demo), not served here.
// Without the native SenseME library no detector is created; the handles do nothing.
package camera.effects;

import android.content.Context;
import android.os.Handler;

import com.sensetime.stmobile.STMobileHumanActionNative;
import com.sensetime.stmobile.STMobileMakeupNative;
import com.sensetime.stmobile.STMobileStickerNative;

import java.util.ArrayList;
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

    /** The native handle of the detector's current instance (null while none). */
    public static class NativeHolder {
        public Object handle;
    }

    // The state the detector's handlers and runnables (camera.effects) read and set.
    public Context context;
    public Handler handler;
    public final Object modelLock = new Object();
    public volatile boolean released;
    public volatile boolean resetting;
    public volatile boolean ready;
    public boolean triggerRequested;
    public byte[] frameData;
    public long modelFlags;
    public int faceConfig;
    public int mode;
    public int textureId = -1;
    public final STMobileHumanActionNative faceNative = new STMobileHumanActionNative();
    public final STMobileStickerNative stickerNative = new STMobileStickerNative();
    public final STMobileMakeupNative makeupNative = new STMobileMakeupNative();
    public TreeMap<Integer, String> stickers = new TreeMap<>();
    public final ArrayList<Integer> cachedTextures = new ArrayList<>();
    public final ArrayList<Integer> cachedFramebuffers = new ArrayList<>();
    public final NativeHolder nativeHolder = new NativeHolder();

    /** Applies the detection result flags of one frame. */
    public static void applyResult(STMobileDetector owner, int eventFlags) {
    }

    /** Reads the trigger actions the current sticker and makeup need. */
    public void applyTrigger(boolean alt) {
    }

    public void releaseNatives() {
        nativeHolder.handle = null;
    }

    public void stop() {
    }
}
