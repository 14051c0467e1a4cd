package app.viewmodel

import app.util.AppUtils

import b9.b_2

/**
 * Same body as errorConsumer. loadLabels uses this one.
 */
val errorConsumerAlt = b_2<Throwable> {
    AppUtils.logError(it)
}
