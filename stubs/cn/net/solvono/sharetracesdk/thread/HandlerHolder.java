// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.thread;

import android.os.Handler;
import android.os.Looper;

/** The SDK's main-thread handler. */
public final class HandlerHolder {
    private static final HandlerHolder INSTANCE = new HandlerHolder();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static HandlerHolder getInstance() {
        return INSTANCE;
    }
}
