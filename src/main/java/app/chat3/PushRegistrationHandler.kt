package app.chat3

import android.util.Log
import androidx.lifecycle.Observer
import app.binding.ReloadBinding
import app.model.Agreement

/**
 * Two small event callbacks R8 had merged into one class with a kind number:
 * - kind 1, target a web page's [ReloadBinding]: an app event (`Defaults`) asks the page to reload,
 *   so it shows fresh state (balance, VIP) after a change made elsewhere.
 * - kind 2, target the application: the user's answer to the user agreement ([Agreement]); once
 *   agreed, vendor push may be registered. The vendor push SDKs (MiPush, HMS, HeyTap, vivo) are not
 *   in this build, so there is nothing to register: the answer is only logged.
 */
class PushRegistrationHandler(private val target: Any, private val kind: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (kind) {
            1 -> (target as ReloadBinding).webView.reload()
            else -> {
                val agreed = (value as? Agreement)?.agree == true
                Log.i("PushRegistration", "user agreement accepted: $agreed; no vendor push SDK to register")
            }
        }
    }
}
