// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** OAID from com.asus.msa.SupplementaryDID's id service. */
public class AsusIdProvider extends deviceid.ServiceIdProvider {
    public AsusIdProvider(Context context) {
        super(context, "com.asus.msa.SupplementaryDID", "com.asus.msa.action.ACCESS_DID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService", "com.asus.msa.SupplementaryDID.IDidAidlInterface", 3);
    }
}
