/*
 * Wraps an input connection so rich content committed by an input method goes first to a
 * Dispatcher, and reaches the wrapped connection only when the dispatcher declines it.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final HasMoreProvider owner;

    public ContentInputConnection(InputConnection inputConnection, Dispatcher dispatcher) {
        // Passing false as mutable means the wrapped target cannot be swapped later through
        // setTarget.
        super(inputConnection, false);
        this.owner = dispatcher;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        InputContent inputContent = null;
        if (!(inputContentInfo == null || Build.VERSION.SDK_INT < 25)) {
            inputContent = new InputContent(new InputContent.ApiInputContent(inputContentInfo));
        }
        if (((Dispatcher) this.owner).commitContent(inputContent, flags, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, bundle);
    }
}
