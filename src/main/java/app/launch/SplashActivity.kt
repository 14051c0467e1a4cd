package app.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.chat.BusSubscriptions
import app.chat.ListenerRegistry
import app.chat.RxBus
import app.chat.SoundPlayer
import app.chat.ui.UserAgreementFragment
import app.init.ConfigInitCoroutine
import app.main.MainApplication
import app.model.Agreement
import app.model.LoginSession
import app.navigation.restartToHome
import app.socket.SocketClient
import app.ui.BaseActivity
import app.ui4.PreferenceUtil
import app.ui4.StatusBarHelper
import kotlinx.coroutines.launch
import app.http.lifeOnMain

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the base class already finished this activity, skip all setup.
        if (isFinishing) {
            return
        }
        StatusBarHelper.applyStatusBar(window)
        // Subscribed before the stored consent is posted below. Declining closes the splash
        // without loading sounds or logging in.
        RxBus.toObservable(Agreement::class.java).lifeOnMain(this).subscribe { agreement ->
            if (agreement.agree) {
                loadSounds(this)
                loginIfSaved(this)
            } else {
                finish()
            }
        }
        // The flag defaults to false, so a first launch always shows the agreement dialog.
        PreferenceUtil.getBoolean("agree_user_agreement", false).let {
            if (it) {
                RxBus.post(Agreement(true))
            } else {
                UserAgreementFragment().showDialog(supportFragmentManager, false)
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data?.let {
            if ("sampleapp" == it.scheme &&
                "app.example" == it.host &&
                9001 == it.port
            ) {
                val stringExtra = intent.getStringExtra("payload")
                if (stringExtra != null) {
                    ListenerRegistry.listeners[0] = stringExtra
                }
            }
        }
    }

    companion object {

        const val initialFlag = 0

        internal fun loadSounds(activity: SplashActivity) {
            // Bound to the activity lifecycle, so config init is cancelled if the splash is
            // destroyed first. Its requests run in that supervisor scope, so a failed version
            // check (code "100") does not cancel the others.
            activity.lifecycleScope.launch {
                ConfigInitCoroutine(activity).run(activity.lifecycleScope)
            }
            val soundPool = SoundPlayer.soundPool
            val loadId = soundPool.load(MainApplication.AppAccessor.get(), 2131886091, 1)
            SoundPlayer.soundIds.run {
                // A zero id from load is not recorded.
                if (loadId != 0) {
                    put(loadId, null)
                }
            }

            val otherId = SoundPlayer.soundPool.load(
                MainApplication.AppAccessor.get(),
                2131886106,
                1
            )
            SoundPlayer.soundIds.run {
                if (otherId != 0) {
                    put(otherId, null)
                }
            }
        }

        /**
         * Called by OaidCallback when the device-id (OAID) lookup ends, found or not: startup
         * goes on with the sounds and the saved login, as after the agreement.
         */
        internal fun onOaidResult(activity: SplashActivity) {
            loadSounds(activity)
            loginIfSaved(activity)
        }

        internal fun loginIfSaved(activity: SplashActivity) {
            val loginSession = LoginSession.get()
            // A valid session must carry a password, or the !! throws. Credentials go into
            // BusSubscriptions (the session login holder) before the socket login.
            if (loginSession.isValid) {
                val username = loginSession.id
                val password = loginSession.password!!
                val loginType = loginSession.loginType
                BusSubscriptions.userId = username
                BusSubscriptions.token = password
                BusSubscriptions.loginState = loginType

                SocketClient.login(
                    loginType,
                    1,
                    username.toString(),
                    password
                )
            } else {
                activity.restartToHome()
            }
        }

    }
}
