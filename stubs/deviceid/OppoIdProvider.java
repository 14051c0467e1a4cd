// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Parcel;

import java.security.MessageDigest;

/** OAID ("OUID") from the HeyTap open-id service (OPPO, realme, OnePlus). */
public class OppoIdProvider extends ServiceIdProvider {
    public OppoIdProvider(Context context) {
        super(context, "com.heytap.openid", "action.com.heytap.openid.OPEN_ID_SERVICE",
                "com.heytap.openid.IdentifyService", "com.heytap.openid.IOpenID", 1);
    }

    @Override
    protected void writeArguments(Parcel data) {
        data.writeString(context.getPackageName());
        data.writeString(signatureSha1());
        data.writeString("OUID");
    }

    private String signatureSha1() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
