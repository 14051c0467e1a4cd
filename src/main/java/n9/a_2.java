package n9;

import m9.d_2;
import m9.e_2;

import y8.f_2;

import z8.b_2;

/**
 * Serializes calls to the wrapped observer a. Events that arrive while another thread is emitting
 * are queued in d, and that thread delivers them.
 */
public final class a_2<T> implements f_2<T>, b_2 {
    public final f_2<? super T> a;

    /**
     * Set once a terminal event is accepted or d() is called. Events after that are dropped.
     */
    public volatile boolean e;
    /**
     * True while one thread owns delivery to a. It is guarded by the lock on this.
     */
    public boolean c;
    public m9.a_2<Object> d;
    public b_2 b;

    public a_2(f_2<? super T> a) {
        this.a = a;
    }

    @Override
    public void b(b_2 disposable) {
        if (c9.a_2.g(b, disposable)) {
            b = disposable;

            a.b(this);
        }
    }

    @Override
    public void e(T t) {
        if (e) {
            return;
        }
        if (t == null) {
            // A null value disposes upstream and is turned into an error.
            b.d();
            onError(d_2.a("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            // Rechecked under the lock, since another thread may have terminated after the
            // unlocked check.
            if (e) {
                return;
            }
            if (c) {
                m9.a_2<Object> q = this.d;
                if (q == null) {
                    q = new m9.a_2<>();
                    this.d = q;
                }
                q.a(t);
                return;
            }
            c = true;
        }
        // Delivered outside the lock. Then c() drains whatever was queued in the meantime.
        a.e(t);
        c();
    }

    public void c() {
        for (; ; ) {
            m9.a_2<Object> q;
            synchronized (this) {
                q = this.d;
                if (q == null) {
                    // Ownership is released only when the queue is found empty under the lock, so
                    // nothing queued is left behind.
                    c = false;
                    break;
                }
                this.d = null;
            }

            // The queue is a chain of four-slot arrays whose fifth slot links to the next array
            boolean terminated = false;
            Object[] array = q.a;
            outer:
            while (array != null) {
                for (int i = 0; i < 4; i++) {
                    Object o = array[i];
                    if (o == null) {
                        break;
                    }
                    if (o == e_2.COMPLETE) {
                        a.a();
                        terminated = true;
                        break outer;
                    } else if (o instanceof e_2.b_2) {
                        a.onError(((e_2.b_2) o).a);
                        terminated = true;
                        break outer;
                    } else if (o instanceof e_2.a_2) {
                        a.b(null);
                    } else {
                        a.e((T) o);
                    }
                }
                array = (Object[]) array[4];
            }
            // After a terminal event c stays true, so no later call ever reaches a.
            if (terminated) {
                break;
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        if (e) {
            // An error after termination goes to p9.a_2.a instead of a.
            p9.a_2.a(error);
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
                    m9.a_2<Object> q = this.d;
                    if (q == null) {
                        q = new m9.a_2<>();
                        this.d = q;
                    }
                    e_2.b_2 notification = new e_2.b_2(error);
                    // Overwrites the first slot, so the next drain delivers the error first and
                    // stops without the queued values.
                    q.a[0] = notification;
                    return;
                }
                e = true;
                c = true;
            }
        }
        if (reportError) {
            p9.a_2.a(error);
            return;
        }

        a.onError(error);
    }

    @Override
    public void a() {
        if (e) {
            return;
        }
        synchronized (this) {
            if (e) {
                return;
            }
            if (c) {
                m9.a_2<Object> q = this.d;
                if (q == null) {
                    q = new m9.a_2<>();
                    this.d = q;
                }
                q.a(e_2.COMPLETE);
                return;
            }
            e = true;
            c = true;
        }

        a.a();
    }

    @Override
    public boolean f() {
        return b.f();
    }

    @Override
    public void d() {
        // Marks done before disposing, so events racing with disposal are dropped.
        e = true;
        b.d();
    }
}
