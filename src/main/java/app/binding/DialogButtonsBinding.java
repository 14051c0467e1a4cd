/*
 * Abstract binding for a dialog with cancel, confirm and OK buttons and a message text, plus one
 * click listener shared by them. setListener is left to subclasses; getHandler and setHandler
 * expose the same listener under a second name, with setHandler going through setListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    public final MaterialButton cancelButton;
    public final MaterialButton confirmButton;
    public final TextView messageText;
    /**
     * Written by the subclass setListener; null until one is set.
     */
    public View.OnClickListener mListener;
    public final Button okButton;

    public DialogButtonsBinding(Object obj, View view, MaterialButton materialButton, TextView textView, MaterialButton materialButton2, Button button) {
        super(obj, view, 0);
        this.cancelButton = materialButton;
        this.confirmButton = materialButton2;
        this.messageText = textView;
        this.okButton = button;
    }

    public abstract void setListener(View.OnClickListener onClickListener);

    /** The layout's click handler variable: the same listener as setListener. */
    public View.OnClickListener getHandler() {
        return mListener;
    }

    public void setHandler(View.OnClickListener handler) {
        setListener(handler);
    }
}
