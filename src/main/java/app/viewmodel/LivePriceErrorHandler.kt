/*
 * Logs a flow error through AppUtils.logError and emits nothing to the collector.
 */
package app.viewmodel

import app.util.AppUtils

import kotlinx.coroutines.flow.FlowCollector

class LivePriceErrorHandler {
    public suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        AppUtils.logError(e)
    }
}
