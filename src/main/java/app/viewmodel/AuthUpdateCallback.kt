/*
 * Handles a string result: calls UserSession.updateAuthWx, forwards the string to the wrapped
 * DispatchCallback, then shows the reward toast.
 */
package app.viewmodel

import app.media.picker.DispatchCallback
import app.model.UserSession
import app.ui4.ToastUtil
import io.reactivex.rxjava3.functions.Consumer
import com.bs.chat.R

class AuthUpdateCallback<T : Any>(
    private val next: DispatchCallback
) : Consumer<T> {
    override fun accept(t: T) {
        val url = t as String
        UserSession.updateAuthWx()
        next.accept(url)
        ToastUtil.show(R.string.tips_wx_receive_reward, false)
    }
}
