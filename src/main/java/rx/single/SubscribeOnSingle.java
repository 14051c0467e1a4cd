/*
 * Single that subscribes to its upstream on a Scheduler thread instead of the caller's.
 * subscribeActual gives the downstream a SubscribeOnObserver as its Disposable, then schedules
 * that same object as a Runnable whose run subscribes upstream. Success and error pass through on
 * whatever thread upstream signals from.
 */
package rx.single;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.SequentialDisposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Single;

/**
 * Subscribes to the source Single on a particular scheduler.
 *
 * @param <T> the value type
 */
public final class SubscribeOnSingle<T> extends Single<T> {

    public final Single upstream;

    public final Scheduler scheduler;

    public SubscribeOnSingle(Single source, Scheduler scheduler) {
        this.upstream = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(upstream, observer);
        // onSubscribe comes before scheduling, so the downstream can dispose before any upstream
        // work starts.
        observer.onSubscribe(parent);

        Disposable f = this.scheduler.scheduleDirect(parent);

        // replace stores the scheduled task without disposing any earlier one; if resources was
        // already disposed by a synchronous dispose, the task is disposed at once.
        DisposableHelper.replace(parent.resources, f);
    }

    public static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        /**
         * Holds the scheduled task so dispose can cancel it.
         */
        public final SequentialDisposable resources;

        public final SingleObserver<? super T> downstream;

        public final Single upstream;

        public SubscribeOnObserver(Single source, SingleObserver observer) {
            this.downstream = observer;
            this.upstream = source;
            this.resources = new SequentialDisposable();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // The self reference holds the upstream Disposable, which is set only once.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public final void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public final void run() {
            upstream.subscribe(this);
        }

        @Override
        public final void dispose() {
            // Disposing both the upstream Disposable and the scheduled task cancels the work
            // whether or not run has executed yet.
            DisposableHelper.dispose(this);
            DisposableHelper.dispose(resources);
        }

        @Override
        public final boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

    }
}
