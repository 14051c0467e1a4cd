package app.chat3

import app.rx.Consumer

object ErrorLogConsumer4 : Consumer<Any> {
    override fun accept(e: Any) {
        // Input that is not a Throwable fails this cast before logging.
        e as Throwable
        androidx.lifecycle.m_2.U(e)
    }
}
