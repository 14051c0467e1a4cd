/*
 * Runs after a successful login. It requests the install source for new users, stores the user id,
 * token and login type in Session, logs in to the socket with the same values and writes the
 * lastlogin preference.
 */
package app.chat3

import app.socket.SocketClient
import app.chat.BusSubscriptions as Session
import app.ui4.InstallInviteListener
import app.model.LoginInfo
import io.reactivex.rxjava3.functions.Consumer
import app.ui4.PreferenceUtil
import cn.net.solvono.sharetracesdk.ShareTrace

/**
 * 用户登陆成功回调
 *
 */
class LoginSuccessConsumer3(private val owner: LoginFragment) : Consumer<Any> {
    override fun accept(data: Any) {
        data as LoginInfo
        val id = data.id
        val token = data.token
        // The login type comes from the fragment, not from the response.
        val type = owner.loginType

        // 新用户获取安装来源
        if (data.isNewUser) ShareTrace.getInstallTrace(InstallInviteListener(id))

        // 保存登录信息
        Session.userId = id
        // Session is filled before the socket login, which uses the same id and token.
        Session.token = token
        Session.loginType = type

        // 登录Socket
        SocketClient.login(type, 0, id.toString(), token)

        // 记录 lastlogin 标记
        PreferenceUtil.getPreferences().edit().putInt("lastlogin", 10).apply()
    }
}
