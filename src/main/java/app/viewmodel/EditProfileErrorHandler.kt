package app.viewmodel

import androidx.lifecycle.m_2

/**
 * Same handling as errorConsumer, in function form for awaitTry.
 */
val editProfileErrorHandler: (Throwable) -> Unit = {
    m_2.U(it)
}
