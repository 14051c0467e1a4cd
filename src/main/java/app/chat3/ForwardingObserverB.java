/*
 * Forwards each LiveData value, unchanged, to the stored Kotlin callback. Kinds 0, 1 and 2 and any
 * other value all run the same invoke, so kind only tells instances apart and never changes the
 * result.
 */
package app.chat3;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ForwardingObserverB implements Observer {

    public final int kind;
    public final Function1 callback;

    public ForwardingObserverB(int n2, Function1 callback2) {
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
            case 2: {
                this.callback.invoke(object);
                break;
            }
            case 1: {
                this.callback.invoke(object);
                break;
            }
            case 0: {
                this.callback.invoke(object);
            }
        }
    }
}
