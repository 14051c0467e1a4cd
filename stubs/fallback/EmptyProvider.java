// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package fallback;

import identifier.DeviceIdProvider;
import oaid.OaidListener;

/** The last resort when no other provider works: never supported, always fails. */
public class EmptyProvider implements DeviceIdProvider {
    /** Why no provider was found (the SDK's reason code). */
    public final int reason;

    public EmptyProvider(int reason) {
        this.reason = reason;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void requestId(OaidListener listener) {
        if (listener != null) {
            listener.onFailure(new Exception("OAID unsupported (" + reason + ")"));
        }
    }
}
