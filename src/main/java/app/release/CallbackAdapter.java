/*
 * Implements the registry's Callback interface and only holds the ScreenHost given at
 * construction.
 */
package app.release;

import app.callbacks.CallbackRegistry;
import app.screen.ScreenHost;

public final class CallbackAdapter implements CallbackRegistry.Callback {

    public final ScreenHost host;

    public CallbackAdapter(ScreenHost screenHost) {
        this.host = screenHost;
    }
}
