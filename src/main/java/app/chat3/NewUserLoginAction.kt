/*
 * Completes a login: for a new user it starts an install-trace lookup, then it stores the id, the
 * token and the owner's login type in BusSubscriptions and logs the socket in.
 */
package app.chat3

import app.chat.BusSubscriptions
import app.model.LoginInfo
import app.socket.SocketClient
import app.ui4.InstallInviteListener
import cn.net.solvono.sharetracesdk.ShareTrace

class NewUserLoginAction<T>(
    private val owner: LoginFragment
) : io.reactivex.rxjava3.functions.Consumer<LoginInfo> {

    override fun accept(info: LoginInfo) {
        if (info.isNewUser) {
            ShareTrace.getInstallTrace(InstallInviteListener(info.id))
        }
        val type = owner.loginType
        BusSubscriptions.lastTimestamp = info.id
        BusSubscriptions.lastLabel = info.token
        BusSubscriptions.lastCount = type
        // The shared fields are set before the socket login, and the id is sent as its string
        // form.
        SocketClient.login(type, 0, info.id.toString(), info.token)
    }
}
