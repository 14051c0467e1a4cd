package app.chat3

import androidx.lifecycle.m_2
import b9.b_2

object ThrowableLogger3 : b_2<Throwable> {

    override fun accept(throwable: Throwable) {
        m_2.U(throwable)
    }
}
