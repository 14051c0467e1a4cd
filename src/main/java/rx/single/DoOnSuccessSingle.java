/*
 * Single that, for each subscriber, subscribes a wrapping observer to the source. The wrapper runs
 * the consumer on each success value before passing the value downstream. Subscription and error
 * signals pass straight through.
 */
package rx.single;

import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.exceptions.Exceptions;

public final class DoOnSuccessSingle<T> extends Single<T> {

    public final Single source;
    /**
     * The consumer run on each success value.
     */
    public final Consumer<? super T> mapper;

    public DoOnSuccessSingle(Single source, Consumer<? super T> onSuccess) {
        this.source = source;
        this.mapper = onSuccess;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {

        DoOnSuccessObserver doOnSuccess = new DoOnSuccessObserver(observer);
        source.subscribe(doOnSuccess);
    }

    /**
     * This is an inner, non-static class, so it reads the enclosing instance's consumer.
     */
    public final class DoOnSuccessObserver implements SingleObserver<T> {
        public final SingleObserver<? super T> downstream;

        public DoOnSuccessObserver(SingleObserver<? super T> actual) {
            this.downstream = actual;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public final void onSuccess(T value) {
            SingleObserver<? super T> local = downstream;
            try {
                // If the consumer throws a non-fatal error, downstream gets onError with it and
                // never onSuccess; fatal errors are rethrown by throwIfFatal.
                mapper.accept(value);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                local.onError(e);
                return;
            }
            local.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
