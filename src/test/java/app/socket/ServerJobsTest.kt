/*
 * Checks what the app takes from the stub server at start: config values, socket ports and an
 * update prompt. It then checks the socket side: login, online and active reports, pings, and
 * logging in again after a dropped connection. The last test holds a request open on the server
 * and disposes it, to check that no activity is started afterwards.
 */
package app.socket

import android.os.Looper
import app.chat.AppConfig
import app.chat.ui.UpdateDialogFragment
import app.launch.HomeActivity
import app.launch.Screens
import app.launch.waitFor
import app.launch.SplashActivity
import app.model.LoginSession
import app.model.UserSession
import app.http.RxHttp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Config, version and socket jobs against the stand-in server, from the start. */
@RunWith(RobolectricTestRunner::class)
class ServerJobsTest {
    private val server = StubServer()

    @Before
    fun pointAppAtStandIn() {
        server.addAccount(10001, "secret", "Ann")
        // Config the server hands out; rechargePage is read back from AppConfig by the first test.
        server.configs["TelecomNetworkFraudAlert"] = "0"
        server.configs["rechargePage"] = "https://h5.example/recharge"
        Screens.serve(server)
    }

    @After
    fun stop() {
        Screens.end(server)
    }

    /** Runs the main looper until [done] holds, for at most [seconds]. */
    @Test
    fun configAndPortsComeFromTheServerAndANewVersionShowsTheUpdateDialog() {
        // Setting update makes the server offer a newer version, so the splash must show
        // UpdateDialogFragment.
        server.update = StubServer.AppUpdate("Faster chats", "http://127.0.0.1/app.apk")
        val splash = Screens.open(SplashActivity::class.java).setup().get()

        waitFor(10) { splash.supportFragmentManager.fragments.any { it is UpdateDialogFragment } }
        // The socket's port list must hold exactly the stub server's port, as a string.
        assertEquals(listOf(server.port.toString()), SocketClient.ports.toList())
        assertEquals("https://h5.example/recharge", AppConfig.values["rechargePage"])
    }

    @Test
    fun noUpdateGoesStraightOn() {
        val splash = Screens.open(SplashActivity::class.java).setup().get()

        // Waits for both the next screen and the loaded config, since they arrive independently.
        waitFor(10) { shadowOf(splash).peekNextStartedActivity() != null && AppConfig.values.isNotEmpty() }
        assertTrue(splash.supportFragmentManager.fragments.none { it is UpdateDialogFragment })
        // No saved session: the login screen.
        assertEquals(app.launch.MineActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun savedSessionLogsInPingsAndLogsInAgainAfterADrop() {
        LoginSession.save(10001, "secret", 0)
        val splash = Screens.start(server, 10001L)

        waitFor(15) { UserSession.id == 10001L && UserSession.liveName.value == "Ann" }
        // Home reports the user online; with every screen stopped the app reports itself inactive.
        val home = Screens.open(HomeActivity::class.java).setup()
        // 0 is the online status the server records once Home reports the user.
        waitFor(15) { server.onlineStatus[10001L] == 0 }
        splash.pause().stop()
        home.pause().stop()
        // Stopping both screens makes the app report active state 1.
        waitFor(15) { server.activeState[10001L] == 1 }

        waitFor(15) { server.pings.get() > 0 }

        val loginsBefore = server.logins.size
        server.dropConnections()
        // After the drop the client logs in again by itself; every login recorded must be the same
        // user.
        waitFor(15) { server.logins.size > loginsBefore }
        assertTrue(server.logins.all { it == 10001L })
    }

    /** A request disposed while the server holds its answer back (a screen closed early) ends quietly: the app does not restart. */
    @Test
    fun aRequestDisposedInFlightStartsNoScreen() {
        val asked = CountDownLatch(1)
        val answer = CountDownLatch(1)
        // The route signals asked when the request arrives and then blocks up to 10 s on answer,
        // so the request is still in flight when it is disposed.
        server.routes["/api/v1/Held"] = { asked.countDown(); answer.await(10, TimeUnit.SECONDS); server.ok(null) }
        val request = RxHttp.get("/api/v1/Held").toObservableResponse(Any::class.java).subscribe({}, {})
        assertTrue(asked.await(10, TimeUnit.SECONDS))

        request.dispose()
        // Gives the disposal time to take effect before the server is let go.
        Thread.sleep(500)
        answer.countDown()
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing started on the application means the late answer did not launch a screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
