/*
 * On a successful response, shows a short toast, clears the session, then restarts at home from
 * the given fragment; the result string is unused.
 */
package app.chat3

import app.model.UserSession
import app.navigation.restartToHomeFromFragment
import app.speech.LogoutFragment
import app.ui4.ToastUtil
import com.bs.chat.R

class LogoutConsumer(
    private val nav: LogoutFragment
) : io.reactivex.rxjava3.functions.Consumer<String> {

    override fun accept(result: String) {
        // Toast
        ToastUtil.show(R.string.statusUpDown, /* longDuration = */ false)

        // 退出登录
        UserSession.logout()

        // 重新启动首页
        restartToHomeFromFragment(nav)
    }
}
