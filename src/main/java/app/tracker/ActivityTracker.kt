package app.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.chat.ChatFlags

/**
 * Keeps the app's current activity: the last one created or resumed, cleared when that one is
 * destroyed. The app is active (ChatFlags.activeState) while one of its activities is started.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {

    var activity: Activity? = null
        private set

    /** The live activities, oldest first. */
    val activities = ArrayList<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        this.activity = activity
        activities.add(activity)
    }

    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) ChatFlags.get().activeState.value = true
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) ChatFlags.get().activeState.value = false
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        if (this.activity === activity) {
            this.activity = null
        }
    }
}
