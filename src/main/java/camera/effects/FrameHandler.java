/*
 * Handler on the given looper that reacts only to message 100. It posts message 5 to the owner's
 * handler, but only while the owner is neither released nor resetting and holds non-empty frame
 * data. Null or empty frames are ignored.
 */
package camera.effects;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class FrameHandler extends Handler {
    public final STMobileDetector owner;

    public FrameHandler(STMobileDetector owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 100) {
            if (!owner.released && !owner.resetting) {
                byte[] frameData = owner.frameData;
                if (frameData != null && frameData.length != 0) {
                    Message message = owner.handler.obtainMessage(5);
                    owner.handler.sendMessage(message);
                }
            }
        }
    }
}
