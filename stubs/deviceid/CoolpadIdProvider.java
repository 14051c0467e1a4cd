// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** OAID from com.coolpad.deviceidsupport's id service. */
public class CoolpadIdProvider extends deviceid.ServiceIdProvider {
    public CoolpadIdProvider(Context context) {
        super(context, "com.coolpad.deviceidsupport", null, "com.coolpad.deviceidsupport.DeviceIdService", "com.coolpad.deviceidsupport.IDeviceIdManager", 2);
    }

    @Override
    protected void writeArguments(android.os.Parcel data) {
        data.writeString(context.getPackageName());
    }
}
