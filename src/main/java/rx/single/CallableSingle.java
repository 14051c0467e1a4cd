/*
 * Single that calls a Callable on subscription and emits its result once. The observer first
 * receives a Disposable that only marks disposal. Disposal is checked before the call and before
 * each signal, so a disposed observer gets nothing and its error goes to RxJavaPlugins.onError
 * instead.
 */
package rx.single;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import rx.Functions;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class CallableSingle<T> extends Single<T> {
    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        Disposable d = Disposable.fromRunnable(Functions.emptyRunnable);
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            // A null result becomes a NullPointerException delivered through onError; throwIfFatal
            // rethrows fatal errors instead of delivering them.
            value = Objects.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                RxJavaPlugins.onError(ex);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
