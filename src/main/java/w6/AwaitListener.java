/*
 * Wakes a thread blocked on a task: onComplete ignores the task's outcome and posts the latch's
 * open to the given executor, so the latch opens on that executor's thread.
 */
package w6;

import app.tasks.OnCompleteListener;
import app.tasks.Task;

import java.util.concurrent.Executor;

/** Opens an await latch on [executor] when its task completes. */
public final class AwaitListener<TResult> implements OnCompleteListener<TResult> {
    private final Executor executor;
    private final AwaitSupport.AwaitLatch<TResult> awaitLatch;

    public AwaitListener(Executor executor, AwaitSupport.AwaitLatch<TResult> awaitLatch) {
        this.executor = executor;
        this.awaitLatch = awaitLatch;
    }

    @Override
    public void onComplete(Task<TResult> result) {
        executor.execute(awaitLatch::open);
    }
}
