package app.main

import com.blankj.utilcode.util.Utils
import app.util.AppUtils

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.net.http.HttpResponseCache
import android.os.Process
import app.chat.ChatFlags
import app.chat.ChatService
import app.chat.CrashHandler
import app.chat.LiveDataValueForwarder
import app.chat.LogCallback
import app.chat.RequestHeaderInitializer
import app.chat.RequestSigner
import app.chat.RxBus
import app.chat3.PushRegistrationHandler
import app.model.AuthStatus
import app.model.BagCount
import app.model.ConversationRefreshEvent
import app.model.UserProfile2
import app.model.BagItemResult
import app.model.ServerReply
import app.ui.SessionEventHandler
import app.http.HttpConfig
import app.http.RequestHeaderEventListener
import app.media.picker.ResultHandler
import app.model.LoginReply
import app.model.Agreement
import app.model.UserSession
import app.network.NetworkPolicy
import app.socket.SocketClient
import app.tracker.ActivityTracker
import app.ui4.PreferenceUtil
import com.hyphenate.chat.ChatClient
import com.hyphenate.chat.EMClient
import com.tencent.bugly.crashreport.CrashReport
import app.network.DnsResolver
import java.io.IOException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Process-wide setup of networking, crash reporting, bus wiring and chat login, run only in the
 * main process.
 */
class MainApplication : Application() {

    private val activityTracker by lazy { ActivityTracker() }

    /**
     * Throws if read while no activity is tracked, so callers need a live activity.
     */
    val currentActivity: Activity get() = activityTracker.activity!!

    /** The current activity, or null when none is tracked. */
    fun getSafeActivity(): Activity? = activityTracker.activity

    /** The live activities, oldest first. */
    val activities: List<Activity> get() = activityTracker.activities

    /**
     * Pins font scale to 1 so the system text-size setting never resizes text; config is rewritten
     * only when it differs.
     */
    override fun getResources(): Resources {
        val r = super.getResources()
        if (r != null && r.configuration.fontScale != 1f) {
            val c = r.configuration
            c.fontScale = 1f
            r.updateConfiguration(c, r.displayMetrics)
        }
        return r
    }

    override fun onCreate() {
        super.onCreate()
        // What utilcode's own start-up provider does on a device: Utils.getApp() is this application.
        Utils.init(this)

        // Skip initialization outside the main process
        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // The main process is named after the package; any other process of the app fails this
        // match and skips all setup below.
        val processName = packageName
        val pid = Process.myPid()
        val info = manager.runningAppProcesses.find { it.pid == pid && it.processName == processName }
        if (info == null) {
            return
        }

        launchTimeMillis = System.currentTimeMillis()

        val oaid = RequestSigner.oaid

        val httpDns = DnsResolver(DnsResolver.Builder())

        val httpConfig = HttpConfig.instance
        httpConfig.httpDns = httpDns
        NetworkPolicy.forbidMobileNet2Wifi = false
        NetworkPolicy.forbidWifi2MobileNet = false
        NetworkPolicy.retry = 2
        httpConfig.requestHeaderEventListener = RequestHeaderEventListener(RequestHeaderInitializer)
        // A refused socket login (1) logs out to the login screen; an account online elsewhere (2) asks
        // whether to log the other device out (ResultHandler kind 7).
        RxBus.toObservable(LoginReply::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { ResultHandler(7).onChanged(it) }

        // App-wide bus events, observed on the main thread by SessionEventHandler: a bag count
        // updates the gift list (kind 4), a login result starts the session (kind 5), the auth
        // status after login leaves the splash for home (kind 6) and the Message tab's clear button
        // (Sentinel) marks every conversation read (kind 3).
        RxBus.toObservable(BagCount::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LiveDataValueForwarder(SessionEventHandler(4)))
        RxBus.toObservable(UserProfile2::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LiveDataValueForwarder(SessionEventHandler(5)))
        RxBus.toObservable(AuthStatus::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LiveDataValueForwarder(SessionEventHandler(6)))
        RxBus.toObservable(ConversationRefreshEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LiveDataValueForwarder(SessionEventHandler(3)))
        // A bag item the server granted (1003) reloads the gifts; a server reply (1011) shows its
        // dialog or message.
        RxBus.toObservable(BagItemResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ResultHandler(6).onChanged(it) }
        RxBus.toObservable(ServerReply::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ResultHandler(8).onChanged(it) }
        // A call's request (310036), its start (310030) and a user's status (310037) open the
        // call screen or the chat (ResultHandler kind 5).
        RxBus.toObservable(app.model.CallProfile::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ResultHandler(5).onChanged(it) }
        RxBus.toObservable(app.model.CallPartner::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ResultHandler(5).onChanged(it) }
        RxBus.toObservable(app.model.UserStatus::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { ResultHandler(5).onChanged(it) }
        // A call's order settled (310039) asks its user to rate the call (ActivityActionListener kind 5).
        RxBus.toObservable(app.model.OrderResult::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { app.ui.ActivityActionListener(5).onChanged(it) }

        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE)
        CrashReport.setAppChannel(this, AppUtils.channel())
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
        registerActivityLifecycleCallbacks(activityTracker)
        try {
            // 1024 * 1024 * 128 = 134,217,728 bytes (128 MiB). On IOException startup continues
            // without the response cache.
            HttpResponseCache.install(AppUtils.cacheDir(this, "SVGA"), (1024 * 1024 * 128).toLong())
        } catch (e: IOException) {
            e.printStackTrace()
        }

        // true maps to state 0, false or null to 1. The 12-byte buffer holds the 8-byte user id,
        // then the 4-byte state.
        ChatFlags.get().activeState.observeForever { active ->
            val state = if (active == true) 0 else 1
            val buffer = SocketClient.newByteBuffer(12).putLong(UserSession.id).putInt(state)
            SocketClient.sendPacket(6, 310015, buffer)
        }
        RxBus.toObservable(Agreement::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(LiveDataValueForwarder(PushRegistrationHandler(this, 2)))
        // Per-user key, e.g. user 42 stores under "remote_visitor_count_42". Null counts are
        // skipped, keeping the last stored value.
        UserSession.liveRemoteVisitorCount.observeForever { count ->
            if (count != null) {
                val key = "remote_visitor_count_" + UserSession.id
                PreferenceUtil.put(count, key)
            }
        }
        UserSession.liveMomentNotifyCount.observeForever { count ->
            if (count != null) {
                // No separator before the id here: user 42 gives "moment_notify_count42". Changing
                // it orphans stored counts.
                val key = "moment_notify_count" + UserSession.id
                PreferenceUtil.put(count, key)
            }
        }
        UserSession.liveHXAccount.observeForever { account ->
            if (account != null) {
                val username = account.username
                val password = account.password
                // The chat client is set up at most once per process; the listener is added with each
                // account handed (the SDK keeps one of each), since a log-out removes it. Login
                // runs only when there is no earlier session.
                if (!ChatService.initialized) {
                    val application = Utils.getApp()
                    val options = ChatClient.Options().setConsoleLog(false)
                        .setAppkey("YOUR_APP_KEY").setTenantId("YOUR_TENANT_ID")
                    ChatClient.getInstance().init(application, options)
                    ChatService.initialized = true
                }
                EMClient.getInstance().chatManager().addMessageListener(ChatService.messageListener)
                if (!ChatClient.getInstance().isLoggedInBefore) {
                    ChatClient.getInstance().login(username, password, LogCallback())
                }
            }
        }
    }

    companion object AppAccessor {
        @JvmField
        var launchTimeMillis: Long = 0

        @JvmField
        var lastActiveTimeMillis: Long = 0

        @JvmField
        var enableLogs: Boolean = true

        /**
         * The cast throws ClassCastException if Utils.getApp() returns any other Application.
         */
        fun get(): MainApplication {
            return Utils.getApp() as MainApplication
        }

        /** The application as a Context (UserBannerAdapter reads its strings through it). */
        fun appContext(): MainApplication = get()
    }
}
