// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import identifier.DeviceIdProvider;
import oaid.OaidListener;

/** Reads the OAID from a vendor's content provider: the "value" column of a query. */
public abstract class ContentIdProvider implements DeviceIdProvider {
    protected final Context context;

    protected ContentIdProvider(Context context) {
        this.context = context;
    }

    /** The query's uri. */
    protected abstract Uri uri();

    /** The query's selection arguments; none by default. */
    protected String[] selectionArgs() {
        return null;
    }

    /** Looks the OAID up; the default reads the "value" column of the first row. */
    protected String query() throws Exception {
        try (Cursor cursor = context.getContentResolver().query(uri(), null, null, selectionArgs(), null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            int index = cursor.getColumnIndex("value");
            return index >= 0 ? cursor.getString(index) : null;
        }
    }

    @Override
    public boolean isSupported() {
        return context != null && context.getPackageManager().resolveContentProvider(uri().getAuthority(), 0) != null;
    }

    @Override
    public void requestId(OaidListener listener) {
        if (listener == null) {
            return;
        }
        try {
            String oaid = query();
            if (oaid == null || oaid.isEmpty()) {
                listener.onFailure(new Exception("OAID query failed"));
            } else {
                listener.onSuccess(oaid);
            }
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }
}
