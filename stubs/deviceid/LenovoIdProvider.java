// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** OAID from com.zui.deviceidservice's id service. */
public class LenovoIdProvider extends deviceid.ServiceIdProvider {
    public LenovoIdProvider(Context context) {
        super(context, "com.zui.deviceidservice", null, "com.zui.deviceidservice.DeviceidService", "com.zui.deviceidservice.IDeviceidInterface", 1);
    }
}
