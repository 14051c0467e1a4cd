package app.viewmodel

import androidx.lifecycle.m_2
import b9.b_2

/**
 * Same body as errorConsumer. loadLabels uses this one.
 */
val errorConsumerAlt = b_2<Throwable> {
    m_2.U(it)
}
