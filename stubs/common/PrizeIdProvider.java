// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package common;

import android.content.Context;

/** OAID from com.prize.deviceidservice's id service. */
public class PrizeIdProvider extends deviceid.ServiceIdProvider {
    public PrizeIdProvider(Context context) {
        super(context, "com.prize.deviceidservice", null, "com.prize.deviceidservice.DeviceidService", "com.prize.deviceidservice.IDeviceidInterface", 1);
    }
}
