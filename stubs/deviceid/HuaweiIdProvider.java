// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** OAID from com.huawei.hwid's id service. */
public class HuaweiIdProvider extends deviceid.ServiceIdProvider {
    public HuaweiIdProvider(Context context) {
        super(context, "com.huawei.hwid", "com.uodis.opendevice.OPENIDS_SERVICE", null, "com.uodis.opendevice.aidl.OpenDeviceIdentifierService", 1);
    }
}
