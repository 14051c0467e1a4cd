/*
 * Builds a single main-thread Scheduler once, during class initialization. The static block
 * obtains it through SchedulerCallable, which loads MainThreadHolder and its HandlerScheduler on
 * the main Looper. A null result or any throwable is rethrown unchecked through
 * ExceptionHelper.wrapOrThrow, which fails class initialization. getScheduler then returns that
 * same instance.
 */
package app.scheduler.android;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;


import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class Schedulers {
    public final static Scheduler SCHEDULER;

    static {
        SchedulerCallable callable = new SchedulerCallable();
        Scheduler scheduler;
        try {
            scheduler = (Scheduler) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }
        SCHEDULER = scheduler;
    }

    public final static class MainThreadHolder {

        public final static HandlerScheduler MAIN;

        static {
            Looper mainLooper = Looper.getMainLooper();
            Scheduler scheduler = Schedulers.SCHEDULER;
            boolean async;
            // From API 22 setAsynchronous is public; older releases are probed, and a
            // NoSuchMethodError leaves messages synchronous.
            if (Build.VERSION.SDK_INT < 22) {
                // Probe whether the message call is available on this release
                Message message = Message.obtain();
                try {
                    message.setAsynchronous(true);
                    async = true;
                } catch (NoSuchMethodError e) {
                    async = false;
                }

                // The probe message was taken from the pool, so it is returned there whether or
                // not the probe succeeded.
                message.recycle();
            } else {
                async = true;
            }

            MAIN = new HandlerScheduler(new Handler(mainLooper), async);
        }
    }

    public final static Scheduler getScheduler() {
        Scheduler scheduler = SCHEDULER;
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return SCHEDULER;
        }
    }
}
