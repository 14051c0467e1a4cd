/*
 * Ends the invite screen when the timer emits: casts the Long tick, shows chat_str_13 and finishes
 * the host activity.
 */
package app.chat.ui

import app.ui4.ToastUtil
import com.bs.chat.R
import functions.ResultCallback

class CallFinishCallback(private val fragment: CallInviteFragment) : ResultCallback {
    override fun accept(t: Any) {
        t as Long
        ToastUtil.show(R.string.chat_str_13, false)
        fragment.activity?.finish()
    }
}
