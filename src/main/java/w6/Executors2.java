package w6;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** The executors of the task helpers: pool sizes by core count, and one main-thread executor. */
public final class Executors2 {
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    public static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    public static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    public static final Executors2 instance = new Executors2();

    public final MainThreadExecutor mainThreadExecutor = new MainThreadExecutor();

    private Executors2() {
    }

    /** Runs each command on the main looper. */
    public static final class MainThreadExecutor implements Executor {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    }
}
