package app.chat3

import app.rx.ItemConsumer

/**
 * Stateless shared consumer that reports a load failure with a retry message and the throwable.
 */
object ErrorToast2 : ItemConsumer<Throwable> {
    override fun accept(e: Throwable) {
        androidx.lifecycle.m_2.S(R.string.load_fail_and_retry, e)
    }
}
