package app.launch

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.lifecycleScope
import app.chat.RxBus
import app.http.HttpConfig
import app.http.disposeQuietly
import app.socket.SocketClient
import app.ui4.PreferenceUtil
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.StubServer

/** Runs the main looper until [done] holds, for [seconds] at most (the app's network and socket work is real). */
fun waitFor(seconds: Int = 15, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("condition not met within $seconds s", done())
}

/** Like [waitFor], but the main looper's clock moves on by [stepMillis] each round (for the app's delayed posts). */
fun waitWithClock(seconds: Int = 15, stepMillis: Long = 20, what: () -> String = { "" }, done: () -> Boolean) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
        Thread.sleep(20)
    }
    assertTrue("condition not met within $seconds s " + what(), done())
}

/** Taps [view] (a lookup that must have found it) as a user does: never within the app's fast-click window of the last tap. */
fun tap(view: View?) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    view!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The page that a navigation-hosted [activity] shows now. */
fun page(activity: FragmentActivity): Fragment {
    shadowOf(Looper.getMainLooper()).idle()
    val host = activity.supportFragmentManager.findFragmentById(android.R.id.content) as NavHostFragment
    return host.childFragmentManager.fragments.last()
}

/**
 * The screens a test opens, closed again after it. A screen left open keeps its subscriptions to the
 * app's static event bus: a later test's start (its agreement event) would reach an earlier test's
 * splash, which then logs in again at any moment of that test.
 */
object Screens {
    private val open = ArrayList<ActivityController<*>>()

    /**
     * Opens [type]; a screen that the app then starts must be declared in the manifest, as on a device,
     * or be one of the device's own ([deviceScreens]).
     */
    fun <T : Activity> open(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).checkActivities(true)
        deviceScreens(app)
        return (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).also { open.add(it) }
    }

    /** The device's own screens that the app starts: the permission prompt, a browser, the package installer, documents, the camera. */
    private fun deviceScreens(app: Application) {
        mapOf(
            app.packageManager.permissionControllerPackageName to IntentFilter("android.content.pm.action.REQUEST_PERMISSIONS"),
            "browser" to IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") },
            "installer" to IntentFilter(Intent.ACTION_VIEW, "application/vnd.android.package-archive").apply { addDataScheme("content"); addDataScheme("file") },
            "documents" to IntentFilter(Intent.ACTION_OPEN_DOCUMENT, "*/*").apply { addCategory(Intent.CATEGORY_OPENABLE) },
            "camera" to IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE),
        ).forEach { (pkg, filter) ->
            val screen = ComponentName(pkg, "$pkg.Main")
            if (runCatching { app.packageManager.getActivityInfo(screen, 0) }.isSuccess) return@forEach
            shadowOf(app.packageManager).addActivityIfNotPresent(screen)
            shadowOf(app.packageManager).addIntentFilterForActivity(screen, filter.apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
    }

    /** Starts [server] and points the app at it: an installed app whose user agreed to the terms. */
    fun serve(server: StubServer) {
        server.start()
        HttpConfig.instance.baseUrl = server.httpUrl
        HttpConfig.instance.socketUrl = server.socketUrl
        PreferenceUtil.put("agree_user_agreement", true)
    }

    /**
     * Closes the screens, the app's socket and [server]. The next test's app is a fresh install: no socket, no
     * saved account to log in again, and no reconnect timer left by this test's closed socket (the timer would
     * open a second socket for this account during the next test).
     */
    fun end(server: StubServer) {
        closeAll()
        val socket = SocketClient.webSocket
        val timer = SocketClient.accountStore
        socket?.cancel()
        SocketClient.account = null
        SocketClient.password = null
        server.shutdown()
        // The cancelled socket's failure (AppWebSocketListener.onFailure) starts the reconnect timer: it is stopped here.
        val end = System.currentTimeMillis() + 5_000
        while (socket != null && SocketClient.accountStore === timer && System.currentTimeMillis() < end) Thread.sleep(20)
        disposeQuietly(SocketClient.accountStore)
        SocketClient.webSocket = null
        endBusSubscriptions()
        // A value posted to the app's static LiveData (UserSession's) and not yet delivered would hold back every later post.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The app's event bus is static, but each test's app subscribes to it at its start (MainApplication):
     * without this, a later test's event would reach the handlers of every earlier test's app.
     */
    private fun endBusSubscriptions() {
        val bus = RxBus::class.java.getDeclaredField("bus").apply { isAccessible = true }.get(null)
        val subject = bus.javaClass.getDeclaredField("actual").apply { isAccessible = true }.get(bus)
        val empty = PublishSubject::class.java.getDeclaredField("EMPTY").apply { isAccessible = true }.get(null)
        @Suppress("UNCHECKED_CAST")
        (PublishSubject::class.java.getDeclaredField("subscribers").apply { isAccessible = true }.get(subject) as AtomicReference<Any>).set(empty)
    }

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
        runCatching { waitFor(30) { work.children.none { it.isActive } && id in server.logins } }.onFailure {
            throw AssertionError("the start did not end: ${work.children.count { it.isActive }} jobs running, logins ${server.logins}", it)
        }
        // The config work ends by logging in again; under load its answer may still be on its way.
        val end = System.currentTimeMillis() + 10_000
        while (server.logins.count { it == id } < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The server sends the last login's replies just after counting it: they reach the main thread in a moment.
        repeat(15) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return splash
    }
}
