package app.viewmodel

import androidx.lifecycle.m_2
import b9.b_2

/**
 * Same body as errorConsumer, kept as a separate instance.
 */
val errorConsumerB = b_2<Throwable> {
    m_2.U(it)
}
