// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

/** OAID from com.mdid.msa's id service. */
public class PrimaryFallbackProvider extends deviceid.ServiceIdProvider {
    public PrimaryFallbackProvider(Context context) {
        super(context, "com.mdid.msa", "com.bun.msa.action.bindto.service", "com.mdid.msa.service.MsaIdService", "com.bun.lib.MsaIdInterface", 3);
    }
}
