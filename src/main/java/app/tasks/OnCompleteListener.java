/*
 * Listener interface whose single method is handed a Task.
 */
package app.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> result);
}
