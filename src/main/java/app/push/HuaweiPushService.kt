/*
 * HMS push service that, on each new token, hands ListenerRegistry.register a PushStatEvent tagged
 * "AndroidHW" and "huawei" that carries the token, or "1" in its place when the token is null or
 * blank.
 */
package app.push

import android.os.Bundle
import app.chat.ListenerRegistry
import app.stat.PushStatEvent
import com.huawei.hms.push.HmsMessageService

class HuaweiPushService : HmsMessageService() {

    override fun onNewToken(token: String?, bundle: Bundle?) {
        ListenerRegistry.register(if (token == null || token.isBlank()) PushStatEvent("AndroidHW", "huawei", "1") else PushStatEvent("AndroidHW", "huawei", token))
    }

}
