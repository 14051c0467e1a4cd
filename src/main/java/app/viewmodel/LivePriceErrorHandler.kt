package app.viewmodel

import kotlinx.coroutines.flow.FlowCollector

class LivePriceErrorHandler {
    /**
     * Emits nothing into collector; the only action is passing e to U.
     */
    public suspend fun handle(collector: FlowCollector<*>, e: Throwable) {
        androidx.lifecycle.m_2.U(e)
    }
}
