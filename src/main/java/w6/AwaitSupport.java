package w6;

import java.util.concurrent.CountDownLatch;

/** What app.tasks.Tasks.await waits on: a latch opened when the awaited task completes. */
public final class AwaitSupport {
    public AwaitSupport() {
    }

    public static final class AwaitLatch<TResult> {
        public final CountDownLatch latch = new CountDownLatch(1);

        /** Opens the latch (more calls change nothing). */
        public void open() {
            latch.countDown();
        }
    }
}
