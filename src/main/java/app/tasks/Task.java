/*
 * Read-only view of an asynchronous result: completion, success, value and failure cause.
 */
package app.tasks;

public abstract class Task<TResult> {
    public abstract Exception getException();

    public abstract TResult getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();
}
