package app.chat3

import androidx.lifecycle.m_2
import b9.Consumer

/**
 * Stateless singleton that reports every error with one fixed message resource.
 */
object ErrorMessageConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        m_2.S(2131952067, error)
    }
}
