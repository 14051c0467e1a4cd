package app.chat3

import androidx.lifecycle.m_2
import b9.Consumer

object ErrorLogConsumer3 : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // Stateless singleton; each error goes to m_2.U, with no other handling.
        m_2.U(error)
    }
}
