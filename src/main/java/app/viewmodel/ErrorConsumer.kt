package app.viewmodel

import androidx.lifecycle.m_2
import b9.b_2

/**
 * Forwards any request error unchanged to m_2.U.
 */
val errorConsumer = b_2<Throwable> {
    m_2.U(it)
}
