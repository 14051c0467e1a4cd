package app.viewmodel

import androidx.lifecycle.m_2
import app.R
import b9.b_2

/**
 * Passes the error with the http_error string to m_2.S.
 */
val toastErrorConsumer = b_2<Throwable> {
    m_2.S(R.string.http_error, it)
}
