// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly:crashreport is served, but its crash
// handler ends the process with System.exit, which ends the whole test JVM under Robolectric).
package com.tencent.bugly.crashreport

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps each crash and caught exception reported (with the app channel and user id of the time)
 * instead of uploading it; after recording an uncaught crash it hands it on to the handler that was
 * installed before, as Bugly does.
 */
object CrashReport {
    class Report(val appId: String, val channel: String?, val userId: String?, val thread: String?, val error: Throwable, val crashed: Boolean)

    @JvmStatic
    val reports = CopyOnWriteArrayList<Report>()
    private var appId: String? = null
    private var channel: String? = null
    private var userId: String? = null

    @JvmStatic
    fun setAppChannel(context: Context, channel: String?) {
        this.channel = channel
    }

    @JvmStatic
    fun setUserId(userId: String?) {
        this.userId = userId
    }

    @JvmStatic
    fun initCrashReport(context: Context, appId: String, isDebug: Boolean) {
        this.appId = appId
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        if (previous is Recorder) return
        Thread.setDefaultUncaughtExceptionHandler(Recorder(previous))
    }

    @JvmStatic
    fun postCatchedException(error: Throwable) {
        appId?.let { reports.add(Report(it, channel, userId, Thread.currentThread().name, error, false)) }
    }

    private class Recorder(val previous: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, error: Throwable) {
            reports.add(Report(appId ?: "", channel, userId, thread.name, error, true))
            previous?.uncaughtException(thread, error)
        }
    }
}
