// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.Context;

import java.lang.reflect.Method;

import identifier.DeviceIdProvider;
import oaid.OaidListener;

/** OAID from MIUI's framework class com.android.id.impl.IdProviderImpl (by reflection). */
public class XiaomiIdProvider implements DeviceIdProvider {
    private final Context context;
    private Class<?> idProviderClass;
    private Object idProvider;

    public XiaomiIdProvider(Context context) {
        this.context = context;
        try {
            idProviderClass = Class.forName("com.android.id.impl.IdProviderImpl");
            idProvider = idProviderClass.newInstance();
        } catch (Exception e) {
            idProviderClass = null;
        }
    }

    @Override
    public boolean isSupported() {
        return idProvider != null;
    }

    @Override
    public void requestId(OaidListener listener) {
        if (listener == null) {
            return;
        }
        if (idProvider == null) {
            listener.onFailure(new Exception("Xiaomi IdProvider not exists"));
            return;
        }
        try {
            Method method = idProviderClass.getMethod("getOAID", Context.class);
            Object oaid = method.invoke(idProvider, context);
            if (oaid == null || oaid.toString().isEmpty()) {
                listener.onFailure(new Exception("OAID query failed"));
            } else {
                listener.onSuccess(oaid.toString());
            }
        } catch (Exception e) {
            listener.onFailure(e);
        }
    }
}
