/*
 * Callback interface whose single method receives the Task it reports on.
 */
package app.tasks;

public interface OnCompleteCallback<TResult> {
    void onComplete(Task<TResult> task);
}
