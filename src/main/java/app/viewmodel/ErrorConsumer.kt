package app.viewmodel

import app.util.AppUtils

import b9.b_2

/**
 * Forwards any request error unchanged to m_2.U.
 */
val errorConsumer = b_2<Throwable> {
    AppUtils.logError(it)
}
