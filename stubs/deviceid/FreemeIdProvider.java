// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** OAID from com.android.creator's id service. */
public class FreemeIdProvider extends deviceid.ServiceIdProvider {
    public FreemeIdProvider(Context context) {
        super(context, "com.android.creator", "android.service.action.msa", null, "com.android.creator.IdsSupplier", 3);
    }
}
