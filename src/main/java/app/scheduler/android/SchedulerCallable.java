/*
 * Supplies the main-thread scheduler, which triggers MainThreadHolder's initialization on the
 * first call.
 */
package app.scheduler.android;

import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable {
    public final Object call() {
        return Schedulers.MainThreadHolder.MAIN;
    }
}
