/*
 * Hands each LiveData value, unchanged, to the stored Kotlin callback; kind does not change what
 * happens, since both branches invoke the callback the same way.
 */
package app.chat3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ForwardingObserver implements Observer {

    public final int kind;
    public final Function1 callback;

    public ForwardingObserver(int n2, Function1 callback2) {
        this.kind = n2;
        this.callback = callback2;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            default: {
                this.callback.invoke(object);
                break;
            }
            case 0: {
                this.callback.invoke(object);
            }
        }
    }
}
