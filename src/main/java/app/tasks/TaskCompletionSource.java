/*
 * Producer side of a Task: it owns one TaskImpl and completes it at most once, with either a
 * result or an exception. The first setter call wins and later calls are ignored.
 */
package app.tasks;

import w6.TaskImpl;

public final class TaskCompletionSource<TResult> {
    public final TaskImpl<TResult> task = new TaskImpl<>();

    // --- public methods --------------------------------------------------------------------------------------------------------------------------------------

    public final void setException(Exception exception) {
        TaskImpl<TResult> task = this.task;
        // Holding task.lock makes the completed check and the writes atomic. notifyAll wakes
        // threads waiting on that lock, and listeners are notified while the lock is still held.
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.exception = exception;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

    public final void setResult(TResult result) {
        TaskImpl<TResult> task = this.task;
        synchronized (task.lock) {
            if (!task.complete) {
                task.complete = true;
                task.result = result;
                task.lock.notifyAll();
                task.notifyListeners();
            }
        }
    }

}
