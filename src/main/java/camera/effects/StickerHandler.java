/*
 * Handler that changes (1003), removes (1004) or clears (1005) stickers through the owner's
 * sticker native, skipping every message while the owner is released or resetting. Each case then
 * queries the sticker and makeup trigger actions and calls owner.applyTrigger with
 * owner.triggerRequested, which OR with false leaves unchanged. Only a sticker change notifies the
 * owner's handler, with message 104. Unknown message types do nothing.
 */
package camera.effects;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sensetime.stmobile.STMobileMakeupNative;
import com.sensetime.stmobile.STMobileStickerNative;

import java.util.TreeMap;

public final class StickerHandler extends Handler {
    public final STMobileDetector owner;

    public StickerHandler(STMobileDetector owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {

        if (owner.released) {
        } else if (owner.resetting) {
        } else {
            int type = msg.what;
            STMobileStickerNative stickerNative = owner.stickerNative;
            STMobileMakeupNative makeupNative = owner.makeupNative;

            switch (type) {
                case 1003: {
                    // obj carries the path of the sticker to switch to.
                    String stickerPath = (String) msg.obj;
                    stickerNative.changeSticker(stickerPath);
                    stickerNative.getNeededInputParams();
                    boolean alt = owner.triggerRequested | false;
                    stickerNative.getTriggerAction();
                    makeupNative.getTriggerAction();
                    owner.applyTrigger(alt);

                    Message stickerMsg = owner.handler.obtainMessage(104);
                    owner.handler.sendMessage(stickerMsg);
                    return;
                }
                case 1005: {
                    stickerNative.removeAllStickers();
                    // owner.stickers maps Integer handles to strings and may be null; it is
                    // cleared so it matches the native removal of all stickers.
                    TreeMap<Integer, String> stickers = owner.stickers;
                    if (stickers != null) {
                        stickers.clear();
                    }
                    boolean alt = owner.triggerRequested | false;
                    stickerNative.getTriggerAction();
                    makeupNative.getTriggerAction();
                    owner.applyTrigger(alt);
                    break;
                }
                case 1004: {
                    int handle = (Integer) msg.obj;
                    int result = stickerNative.removeSticker(handle);
                    TreeMap<Integer, String> stickers = owner.stickers;
                    // The handle leaves the map only when the native removal returns 0, so a
                    // failed removal keeps its entry.
                    if (stickers != null && result == 0) {
                        stickers.remove(handle);
                    }
                    boolean alt = owner.triggerRequested | false;
                    stickerNative.getTriggerAction();
                    makeupNative.getTriggerAction();
                    owner.applyTrigger(alt);
                    break;
                }
                default:
                    break;
            }
        }
    }
}
