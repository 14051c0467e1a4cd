package app.media

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Once the voice recording has started, ticks every [PERIOD_MS] ms so the volume meter can poll
 * the recorder's amplitude. The period is not recorded anywhere in the recovered code; 200 ms is
 * this stand-in's choice.
 */
object IntervalMapper : Function<Any, ObservableSource<Long>> {
    private const val PERIOD_MS = 200L

    override fun apply(started: Any): ObservableSource<Long> =
        Observable.interval(0L, PERIOD_MS, TimeUnit.MILLISECONDS)
}
