// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
// The real SDK asks the ShareTrace server which link led to this install. That server is not
// here, so the stand-in answers from the install data set on it (setInstallData, e.g. by a test
// that plays an install from an invite link) and otherwise reports that no trace was found.
package cn.net.solvono.sharetracesdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class ShareTrace {
    /** Error code the SDK gives when no install trace matches this device. */
    public static final int ERROR_NO_TRACE = -1;

    private static Application application;
    private static volatile AppData installData;

    private ShareTrace() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The install link's data this device was installed from; null when there was none. */
    public static void setInstallData(AppData data) {
        installData = data;
    }

    public static void getInstallTrace(final ShareTraceInstallListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            AppData data = installData;
            if (data != null) {
                listener.onInstall(data);
            } else {
                listener.onError(ERROR_NO_TRACE, "no install trace");
            }
        });
    }
}
