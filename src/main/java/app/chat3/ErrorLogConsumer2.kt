package app.chat3

import app.util.AppUtils

object ErrorLogConsumer2 : b9.b_2<Throwable> {
    /**
     * Every error goes to one handler, and this consumer adds nothing of its own.
     */
    override fun accept(t: Throwable) {
        AppUtils.logError(t)
    }

}
