package app.util

import android.app.Application
import android.content.Intent
import android.util.Log

/** What the app does after an uncaught exception: it starts again from its launcher screen. */
object CrashReporter {
    @JvmStatic
    fun report(app: Application) {
        Log.e("CrashReporter", "uncaught exception: restarting ${app.packageName}")
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        app.startActivity(intent)
    }
}
