/*
 * Starts callables on the shared background pool as Tasks and lets threads other than the main
 * thread block until a Task finishes. callInBackground returns at once with a TaskImpl whose
 * completion source is handed, with the callable, to a BackgroundCallRunnable. await returns the
 * task's result or throws ExecutionException wrapping its failure.
 */
package app.tasks;

import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import w6.AwaitCallback;
import w6.AwaitListener;
import w6.AwaitSupport;
import w6.BackgroundCallRunnable;
import w6.TaskImpl;

public final class Tasks {
    // --- create task methods ---------------------------------------------------------------------------------------------------------------------------------

    public static <TResult> TaskImpl<TResult> callInBackground(Callable<TResult> callable) {
        ThreadPoolExecutor executor = TaskExecutor.instance.executor;
        TaskCompletionSource<TResult> tcs = new TaskCompletionSource<>();
        try {
            executor.execute(new BackgroundCallRunnable<>(tcs, callable));
        } catch (Exception t) {
            tcs.setException(t);
        }
        return tcs.task;
    }

    // --- await methods ---------------------------------------------------------------------------------------------------------------------------------------

    // initialises the await support
    static {
        new AwaitSupport();
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        // Blocking the UI thread is refused with IllegalStateException, even for a task that is
        // already complete.
        if (Looper.myLooper() == Looper.getMainLooper())
            throw new IllegalStateException("await must not be called on the UI thread");

        // if task is already complete, return immediately
        if (task.isComplete()) {
            if (!task.isSuccessful())
                throw new ExecutionException(task.getException());
            else
                return task.getResult();
        }

        AwaitSupport.AwaitLatch<TResult> awaitLatch = new AwaitSupport.AwaitLatch<>();
        // Only TaskImpl is supported; any other Task subclass throws ClassCastException here.
        TaskImpl<TResult> taskImpl = (TaskImpl<TResult>) task;
        // register listeners
        taskImpl.addListener(new AwaitListener<>(TaskExecutor.instance.mainThreadExecutor, awaitLatch));
        taskImpl.addListener(new AwaitCallback<>(TaskExecutor.instance.mainThreadExecutor, awaitLatch));

        // Blocks until the latch is released; an interrupt ends the wait with InterruptedException
        // before the result is read.
        awaitLatch.latch.await();

        // propagate result or throw exception
        if (!task.isSuccessful())
            throw new ExecutionException(task.getException());
        else
            return task.getResult();
    }
}
