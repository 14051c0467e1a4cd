package app.callbacks;

/**
 * Holds the callback type that app.release.CallbackAdapter registers.
 */
public final class CallbackRegistry {
    private CallbackRegistry() {
    }

    /** A registered callback; it declares no methods of its own. */
    public interface Callback {
    }
}
