package app.chat3

import app.rx.Consumer

class ErrorReporter(private val owner: LoginFragment) : Consumer<Any> {
    override fun accept(e: Any) {
        e as Throwable
        // Loading is hidden before reporting, so a failure never leaves it showing.
        owner.hideLoading()
        // 隐藏加载后交由通用方法处理异常
        androidx.lifecycle.m_2.S(androidx.lifecycle.m_2.B(e), e)
    }
}
