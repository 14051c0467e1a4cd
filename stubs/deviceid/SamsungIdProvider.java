// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** OAID from com.samsung.android.deviceidservice's id service. */
public class SamsungIdProvider extends deviceid.ServiceIdProvider {
    public SamsungIdProvider(Context context) {
        super(context, "com.samsung.android.deviceidservice", null, "com.samsung.android.deviceidservice.DeviceIdService", "com.samsung.android.deviceidservice.IDeviceIdService", 1);
    }
}
