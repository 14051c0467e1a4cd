// Stand-in for the OAID SDK (Android_CN_OAID, renamed here), which no registry serves.
package deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import identifier.DeviceIdProvider;
import oaid.OaidListener;

/**
 * Reads the OAID from a vendor's id service: binds it, calls its AIDL method by transaction code
 * with the interface descriptor, reads the returned string, and unbinds. Supported when the
 * vendor's package is installed.
 */
public abstract class ServiceIdProvider implements DeviceIdProvider {
    protected final Context context;
    private final String packageName;
    private final String action;
    private final String serviceClass;
    private final String descriptor;
    private final int code;

    protected ServiceIdProvider(Context context, String packageName, String action, String serviceClass,
                                String descriptor, int code) {
        this.context = context;
        this.packageName = packageName;
        this.action = action;
        this.serviceClass = serviceClass;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public boolean isSupported() {
        if (context == null) {
            return false;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Arguments after the interface token; none by default. */
    protected void writeArguments(Parcel data) {
    }

    @Override
    public void requestId(final OaidListener listener) {
        if (listener == null) {
            return;
        }
        if (!isSupported()) {
            listener.onFailure(new Exception(packageName + " not installed"));
            return;
        }
        Intent intent = new Intent();
        if (action != null) {
            intent.setAction(action);
        }
        if (serviceClass != null) {
            intent.setComponent(new ComponentName(packageName, serviceClass));
        } else {
            intent.setPackage(packageName);
        }
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(descriptor);
                    writeArguments(data);
                    service.transact(code, data, reply, 0);
                    reply.readException();
                    String id = reply.readString();
                    if (TextUtils.isEmpty(id)) {
                        listener.onFailure(new Exception("OAID is empty"));
                    } else {
                        listener.onSuccess(id);
                    }
                } catch (Exception e) {
                    listener.onFailure(e);
                } finally {
                    data.recycle();
                    reply.recycle();
                    try {
                        context.unbindService(this);
                    } catch (Exception ignored) {
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        boolean bound;
        try {
            bound = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            bound = false;
        }
        if (!bound) {
            listener.onFailure(new Exception("cannot bind " + packageName));
        }
    }
}
