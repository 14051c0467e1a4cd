package app.launch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/**
 * The screens a test opens, closed again after it. A screen left open keeps its subscriptions to the
 * app's static event bus: a later test's start (its agreement event) would reach an earlier test's
 * splash, which then logs in again at any moment of that test.
 */
object Screens {
    private val open = ArrayList<ActivityController<*>>()

    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).also { open.add(it) }

    fun closeAll() {
        open.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        open.clear()
    }

    /**
     * Opens the splash with [id]'s saved session, as the user does, and waits until the start has run to
     * its end: the splash's config work done and both of its socket logins answered (the splash's, and the
     * one after the configs load), so that no late login reply overwrites what the test then changes.
     */
    fun start(server: StubServer, id: Long): ActivityController<SplashActivity> {
        val splash = open(SplashActivity::class.java).setup()
        val work = splash.get().lifecycleScope.coroutineContext[Job]!!
        val end = System.currentTimeMillis() + 30_000
        fun done() = work.children.none { it.isActive } && server.logins.count { it == id } >= 2
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("the start did not end within 30 s", done())
        // The server sends the last login's replies just after counting it: they reach the main thread in a moment.
        repeat(15) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return splash
    }
}
