// Stand-in for the SenseTime effects SDK's makeup renderer (com.sensetime.stmobile, not served here).
// Without the native library no makeup is applied, so it asks for no trigger.
package com.sensetime.stmobile;

public class STMobileMakeupNative {
    public long getTriggerAction() {
        return 0;
    }
}
