// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package vendor;

import android.content.Context;
import android.net.Uri;

import deviceid.ContentIdProvider;

/** OAID from Flyme's open-id provider content://com.meizu.flyme.openidsdk/. */
public class MeizuIdProvider extends ContentIdProvider {
    /** The SDK's provider kind for this vendor. */
    public final int kind;

    public MeizuIdProvider(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected Uri uri() {
        return Uri.parse("content://com.meizu.flyme.openidsdk/");
    }

    @Override
    protected String[] selectionArgs() {
        return new String[]{"oaid"};
    }
}
