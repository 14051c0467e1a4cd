package app.viewmodel

import app.util.AppUtils
import com.bs.chat.R
import io.reactivex.rxjava3.functions.Consumer as b_2

/**
 * Passes the error with the http_error string to m_2.S.
 */
val toastErrorConsumer = b_2<Throwable> {
    AppUtils.toastError(R.string.http_error, it)
}

/** The same consumer as one object, as the Java callers name it (`ToastErrorConsumer.INSTANCE`). */
object ToastErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> by toastErrorConsumer
