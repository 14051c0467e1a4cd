// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** The Google advertising id from Google Play services, when those are installed. */
public class SecondaryFallbackProvider extends ServiceIdProvider {
    public SecondaryFallbackProvider(Context context) {
        super(context, "com.google.android.gms", "com.google.android.gms.ads.identifier.service.START", null,
                "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService", 1);
    }
}
