/*
 * Applies a successful login. A new user first starts an install-trace lookup with their id. Then
 * the lastlogin preference is set to 10, and the token, user id and login state 1 are stored in
 * BusSubscriptions. Last, the socket client logs in with the same id and token.
 */
package app.chat3

import app.chat.BusSubscriptions
import app.model.LoginInfo
import app.ui4.PreferenceUtil
import io.reactivex.rxjava3.functions.Consumer
import app.socket.SocketClient
import app.ui4.InstallInviteListener
import cn.net.solvono.sharetracesdk.ShareTrace

object LoginSuccessConsumer : Consumer<LoginInfo> {
    override fun accept(info: LoginInfo) {
        if (info.isNewUser()) {
            ShareTrace.getInstallTrace(InstallInviteListener(info.id))
        }
        // 最后一次登入的模式
        PreferenceUtil.getPreferences().edit().putInt("lastlogin", 10).apply()
        BusSubscriptions.token = info.token
        BusSubscriptions.userId = info.id
        BusSubscriptions.loginState = 1
        SocketClient.login(1, 0, info.id.toString(), info.token)
    }

}
