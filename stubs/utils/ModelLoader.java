// Stand-in for the SenseTime effects SDK sample layer (camera.effects / utils of the SenseME demo), not served here.
// Model files are loaded by the native library; without it there is nothing to load.
package utils;

import android.content.Context;

public class ModelLoader {
    public static boolean loadModel(Context context, String assetName) {
        return false;
    }
}
