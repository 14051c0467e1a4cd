/*
 * Holds one shared background ThreadPoolExecutor and the main-thread executor from Executors2,
 * both created once when the class loads.
 */
package app.tasks;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import w6.Executors2;

// Background pool and main-thread executor shared by the task helpers.
public final class TaskExecutor {
    public final ThreadPoolExecutor executor;
    public final Executors2.MainThreadExecutor mainThreadExecutor;

    public TaskExecutor() {
        Executors2 executors = Executors2.instance;
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(Executors2.CORE_POOL_SIZE, Executors2.MAX_POOL_SIZE, 1L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Because the queue is unbounded, work beyond the core thread count waits in the queue
        // instead of starting more threads. Core threads may also exit after one idle second.
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
        mainThreadExecutor = Executors2.instance.mainThreadExecutor;
    }

    public static final TaskExecutor instance = new TaskExecutor();
}
