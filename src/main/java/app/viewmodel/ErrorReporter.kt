package app.viewmodel

import androidx.lifecycle.m_2
import functions.ValueConsumer

class ErrorReporter<T> : ValueConsumer<T> {
    companion object {
        val instance = ErrorReporter<Any>()
    }

    override fun accept(t: T) {
        // Anything other than a Throwable fails this cast with ClassCastException.
        t as Throwable
        m_2.U(t)
    }
}
