package app.chat3

import androidx.lifecycle.m_2

object ErrorConsumer4 : b9.b_2<Throwable> {

    override fun accept(t: Throwable) {
        // Every error is reported through one fixed message resource, with the throwable passed
        // along.
        m_2.S(2131952679, t)
    }
}
