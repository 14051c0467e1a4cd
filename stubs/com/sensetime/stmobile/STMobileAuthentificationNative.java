// Stand-in for the SenseTime effects SDK's license check (com.sensetime.stmobile, not served here).
// Without the native library no license can be verified: checking fails (-1) and no code is made.
package com.sensetime.stmobile;

import android.content.Context;

public class STMobileAuthentificationNative {
    public static int checkActiveCodeFromBuffer(Context context, String license, int licenseSize, String activeCode, int activeCodeSize) {
        return -1;
    }

    public static String generateActiveCodeFromBuffer(Context context, String license, int licenseSize) {
        return null;
    }
}
