package app.chat3

import android.content.Context
import androidx.lifecycle.Observer
import app.binding.ReloadBinding
import app.model.Agreement
import com.huawei.hms.push.HmsMessaging
import com.xiaomi.mipush.sdk.MiPushClient

/**
 * Two small event callbacks R8 had merged into one class with a kind number:
 * - kind 1, target a web page's [ReloadBinding]: an app event (`Defaults`) asks the page to reload,
 *   so it shows fresh state (balance, VIP) after a change made elsewhere.
 * - kind 2, target the application: the user's answer to the user agreement ([Agreement]); once
 *   agreed, the vendor push SDKs whose token the app takes are registered: MiPush answers to
 *   XiaomiPushReceiver, HMS to HuaweiPushService; the token goes to the server at login (1023).
 *   (The app's HeyTap and vivo classes take no token, so those two are not registered.)
 */
class PushRegistrationHandler(private val target: Any, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            1 -> (target as ReloadBinding).webView.reload()
            else -> if ((value as? Agreement)?.agree == true) {
                val context = target as Context
                MiPushClient.registerPush(context, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY")
                HmsMessaging.getInstance(context).isAutoInitEnabled = true
            }
        }
    }
}
