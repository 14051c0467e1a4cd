// Stand-in for the SenseTime effects SDK's face/body detector (com.sensetime.stmobile, not served here).
// Without the native library no model loads: every call fails (-1).
package com.sensetime.stmobile;

import android.content.res.AssetManager;

public class STMobileHumanActionNative {
    public int createInstanceFromAssetFile(String modelName, int config, AssetManager assets) {
        return -1;
    }

    public int addSubModelFromAssetFile(String modelName, AssetManager assets) {
        return -1;
    }

    public int setParam(int type, float value) {
        return -1;
    }
}
