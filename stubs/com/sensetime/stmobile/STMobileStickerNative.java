// Stand-in for the SenseTime effects SDK's sticker renderer (com.sensetime.stmobile, not served here).
// Without the native library no sticker loads: changes and removals fail (-1), no trigger is asked for.
package com.sensetime.stmobile;

public class STMobileStickerNative {
    public int changeSticker(String path) {
        return -1;
    }

    public long getNeededInputParams() {
        return 0;
    }

    public long getTriggerAction() {
        return 0;
    }

    public int removeSticker(int handle) {
        return -1;
    }

    public void removeAllStickers() {
    }
}
