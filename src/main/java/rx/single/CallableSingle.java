package rx.single;

import core.SingleObserver;

import disposables.RunnableDisposable;

import rx.Functions;

import java.util.Objects;
import java.util.concurrent.Callable;

import plugins.ErrorReporter;

import reactive.Single;

import util.CommonUtils;

public final class CallableSingle<T> extends Single {
    public final Callable<? extends T> callable;

    public CallableSingle(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        RunnableDisposable d = new RunnableDisposable(Functions.emptyRunnable);
        // onSubscribe comes before the call so the observer can dispose first and skip running the
        // callable.
        observer.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        T value;
        try {
            // A null result becomes a NullPointerException and takes the error path.
            value = Objects.requireNonNull(callable.call(), "The callable returned a null value");
        } catch (Throwable ex) {
            CommonUtils.logError(ex);
            // After disposal the error goes to ErrorReporter instead of being lost; a successful
            // value is simply dropped.
            if (!d.isDisposed()) {
                observer.onError(ex);
            } else {
                ErrorReporter.report(ex);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onSuccess(value);
        }
    }
}
