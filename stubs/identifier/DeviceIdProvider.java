// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package identifier;

import oaid.OaidListener;

/** One way of reading this device's OAID (a vendor's service or provider, or a fallback). */
public interface DeviceIdProvider {
    boolean isSupported();

    void requestId(OaidListener listener);
}
