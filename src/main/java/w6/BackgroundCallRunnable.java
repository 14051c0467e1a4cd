package w6;

import app.tasks.TaskCompletionSource;

import java.util.concurrent.Callable;

/** Runs a callable on a pool thread and completes its task with the result or the exception. */
public final class BackgroundCallRunnable<TResult> implements Runnable {
    private final TaskCompletionSource<TResult> tcs;
    private final Callable<TResult> callable;

    public BackgroundCallRunnable(TaskCompletionSource<TResult> tcs, Callable<TResult> callable) {
        this.tcs = tcs;
        this.callable = callable;
    }

    @Override
    public void run() {
        try {
            tcs.setResult(callable.call());
        } catch (Exception e) {
            tcs.setException(e);
        }
    }
}
