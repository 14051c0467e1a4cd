package w6;

import app.tasks.OnCompleteCallback;
import app.tasks.Task;

import java.util.concurrent.Executor;

/** Opens an await latch on [executor] when its task completes (the callback-typed twin of AwaitListener). */
public final class AwaitCallback<TResult> implements OnCompleteCallback<TResult> {
    private final Executor executor;
    private final AwaitSupport.AwaitLatch<TResult> awaitLatch;

    public AwaitCallback(Executor executor, AwaitSupport.AwaitLatch<TResult> awaitLatch) {
        this.executor = executor;
        this.awaitLatch = awaitLatch;
    }

    @Override
    public void onComplete(Task<TResult> task) {
        executor.execute(awaitLatch::open);
    }
}
