package app.chat3

import app.util.AppUtils

import b9.b_2

/**
 * A stateless singleton consumer that hands every throwable to m_2.U.
 */
object ErrorLogger2 : b_2<Throwable> {

    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
