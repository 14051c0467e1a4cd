/*
 * Handler that loads extra detector sub-models by file name (message 1001) and forwards event
 * flags to STMobileDetector.applyResult (message 1002). Every message is dropped, not deferred,
 * while the owner is released, resetting or not yet ready. ModelLoadRunnable sets ready once the
 * main native instance exists.
 */
package camera.effects;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class MessageHandler extends Handler {
    public final STMobileDetector owner;

    public MessageHandler(STMobileDetector owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (owner.released || owner.resetting || !owner.ready) {
        } else {
            int type = msg.what;
            switch (type) {
                case 1001: {
                    String model = (String) msg.obj;
                    if (model == null) {
                        return;
                    }
                    // This is the same lock ModelLoadRunnable holds, so a sub-model load here
                    // waits until the initial load has finished.
                    synchronized (owner.modelLock) {
                        int result = owner.faceNative.addSubModelFromAssetFile(model, owner.context.getAssets());
                        // Flags are ORed in only when the native load returns 0; a file name not
                        // listed below still loads but sets no flag.
                        if (result == 0) {
                            if ("M_SenseME_Face_Extra_5.23.0.model".equals(model)) {
                                owner.modelFlags |= 0x1000000L;
                            } else if ("M_SenseME_Iris_2.0.0.model".equals(model)) {
                                owner.modelFlags |= 0x6000000L;
                            } else if ("M_SenseME_Hand_5.4.0.model".equals(model)) {
                                owner.modelFlags |= 0x410000feff00L;
                            } else if ("M_SenseME_Body_Fourteen_1.2.0.model".equals(model)) {
                                owner.modelFlags |= 0x8000000L;
                                owner.faceNative.setParam(9, 3.0F);
                            } else if ("M_SenseME_Avatar_Help_2.0.0.model".equals(model)) {
                                owner.modelFlags |= 0x800000000000L;
                            }
                        }
                    }
                    break;
                }
                case 1002: {
                    int eventFlags = (Integer) msg.obj;
                    // Zero flags carry no event and are skipped.
                    if (eventFlags == 0) {
                        return;
                    }
                    STMobileDetector.applyResult(owner, eventFlags);
                    return;
                }
            }
        }
    }
}
