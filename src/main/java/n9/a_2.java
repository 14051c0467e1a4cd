/*
 * Wraps an Observer so that onNext, onError and onComplete reach the downstream one at a time,
 * even when called from several threads. The thread that finds no emission in progress delivers
 * directly, then drains whatever other threads queued meanwhile. Callers that arrive during an
 * emission only append to the queue under the lock. A volatile terminal flag lets late calls
 * return without locking, and dispose sets it while cancelling the upstream.
 */
package n9;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;
import io.reactivex.rxjava3.internal.util.NotificationLite;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.util.AppendOnlyLinkedArrayList;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class a_2<T> implements Observer<T>, Disposable {
    public final Observer<? super T> a;

    /**
     * Set once the sequence has ended or been disposed; checked first without the lock, then again
     * inside it.
     */
    public volatile boolean e;
    /**
     * True while some thread is delivering to a; read and written only under the lock.
     */
    public boolean c;
    /**
     * Notifications queued while another thread emits; created lazily with four slots per array.
     */
    public AppendOnlyLinkedArrayList<Object> d;
    public Disposable b;

    public a_2(Observer<? super T> a) {
        this.a = a;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (DisposableHelper.validate(b, disposable)) {
            b = disposable;

            a.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (e) {
            return;
        }
        // A null value cancels the upstream and is turned into a NullPointerException error.
        if (t == null) {
            b.dispose();
            onError(ExceptionHelper.createNullPointerException("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (e) {
                return;
            }
            if (c) {
                AppendOnlyLinkedArrayList<Object> q = this.d;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.d = q;
                }
                q.add(t);
                return;
            }
            c = true;
        }
        // Delivery happens outside the lock; c() then forwards anything other threads queued
        // during it.
        a.onNext(t);
        c();
    }

    public void c() {
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> q;
            synchronized (this) {
                q = this.d;
                if (q == null) {
                    c = false;
                    break;
                }
                // Taking the whole queue and clearing the field lets others append to a new one
                // while this batch is delivered.
                this.d = null;
            }

            // The queue is a chain of four-slot arrays whose fifth slot links to the next array
            boolean terminated = q.accept(a);
            // accept returns true once it delivers an error or completion, ending the drain with c
            // still set so nothing further is emitted.
            if (terminated) {
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (e) {
            // An error after termination goes to RxJavaPlugins.onError instead of a.
            RxJavaPlugins.onError(error);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (e) {
                reportError = true;
            } else {
                reportError = false;
                if (c) {
                    e = true;
                    AppendOnlyLinkedArrayList<Object> q = this.d;
                    if (q == null) {
                        q = new AppendOnlyLinkedArrayList<>(4);
                        this.d = q;
                    }
                    Object notification = NotificationLite.error(error);
                    // The error takes the first slot of the queue, so the draining thread delivers
                    // it ahead of the queued values and stops there.
                    q.setFirst(notification);
                    return;
                }
                e = true;
                c = true;
            }
        }
        if (reportError) {
            RxJavaPlugins.onError(error);
            return;
        }

        a.onError(error);
    }

    @Override
    public void onComplete() {
        if (e) {
            return;
        }
        synchronized (this) {
            if (e) {
                return;
            }
            if (c) {
                AppendOnlyLinkedArrayList<Object> q = this.d;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    this.d = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            e = true;
            c = true;
        }

        a.onComplete();
    }

    @Override
    public boolean isDisposed() {
        return b.isDisposed();
    }

    @Override
    public void dispose() {
        e = true;
        b.dispose();
    }
}
