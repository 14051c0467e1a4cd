package app.chat3

import androidx.lifecycle.m_2
import rx.ValueConsumer

class ErrorLogConsumer5 : ValueConsumer<Throwable> {
    /**
     * Only forwards the throwable to m_2.U; no view state is touched.
     */
    override fun accept(throwable: Throwable) {
        m_2.U(throwable)
    }
}
