package app.chat3

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer

/**
 * A stateless singleton consumer that hands every throwable to AppUtils.logError.
 */
object ErrorLogger2 : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        AppUtils.logError(throwable)
    }
}
