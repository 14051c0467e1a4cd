package app.chat.ui

import com.bs.chat.R

object ErrorConsumer : b9.b_2<Throwable> {
    /**
     * The failure message resource and the throwable are passed on together. Nothing is rethrown.
     */
    override fun accept(t: Throwable) {
        androidx.lifecycle.m_2.S(R.string.add_dynamic_fail, t)
    }
}
