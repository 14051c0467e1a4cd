package app.chat3

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * After the SMS code was sent, ticks the elapsed seconds 0..59 once a second on the main thread
 * (CountdownConsumer2 shows 60 - value; completion re-enables the send label).
 */
object SmsCountdownMapper : Function<Any, ObservableSource<Long>> {
    override fun apply(t: Any): ObservableSource<Long> =
        Observable.intervalRange(0L, 60L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
}
