package app.chat3

import com.bs.chat.R

object ErrorToast : b9.b_2<Any?> {
    override fun accept(err: Any?) {
        androidx.lifecycle.m_2.S(R.string.chat_error, err as Throwable)
    }
}
