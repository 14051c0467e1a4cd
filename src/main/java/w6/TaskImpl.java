package w6;

import app.tasks.OnCompleteCallback;
import app.tasks.OnCompleteListener;
import app.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * The task that app.tasks.TaskCompletionSource completes: its state is guarded by [lock], and its
 * listeners are told once, when it completes (or at once when added to a complete task).
 */
public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public boolean complete;
    public TResult result;
    public Exception exception;
    private final List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public TaskImpl<TResult> addListener(OnCompleteListener<TResult> listener) {
        boolean now;
        synchronized (lock) {
            now = complete;
            if (!now) {
                listeners.add(listener);
            }
        }
        if (now) {
            listener.onComplete(this);
        }
        return this;
    }

    public TaskImpl<TResult> addListener(OnCompleteCallback<TResult> callback) {
        return addListener((OnCompleteListener<TResult>) callback::onComplete);
    }

    /** Tells every listener added so far, once; called with [lock] held, after completion. */
    public void notifyListeners() {
        List<OnCompleteListener<TResult>> toTell = new ArrayList<>(listeners);
        listeners.clear();
        for (OnCompleteListener<TResult> listener : toTell) {
            listener.onComplete(this);
        }
    }
}
