// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.lifecycle;

import android.app.Activity;

/** The activity in front, as the SDK tracks it; the stand-in tracks none. */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return null;
    }
}
