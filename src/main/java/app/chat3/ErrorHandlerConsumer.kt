package app.chat3

import androidx.lifecycle.m_2
import rx.ValueConsumer

class ErrorHandlerConsumer(
    private val fragment: LoginFragment
) : ValueConsumer<Throwable> {
    override fun accept(throwable: Throwable) {
        // The loading indicator is hidden before the error is handed to m_2.U.
        this.fragment.hideLoading()
        m_2.U(throwable)
    }
}
