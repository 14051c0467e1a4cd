/*
 * Holds a compose bar's body input, send divider and send text for subclasses. It also keeps the
 * root as container and declares a click-listener variable that subclasses store through
 * setListener. No observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ComposeBaseBinding extends ViewDataBinding {



public ComposeBaseBinding(Object component, View root, EditText bodyEdit, View sendDivider, TextView sendText
    ) {

        super(component, root, 0);
        this.bodyEdit = bodyEdit;
        this.sendDivider = sendDivider;
        this.sendText = sendText;
        // container always refers to the same view passed as root to ViewDataBinding.
        this.container = root;
    }
    /** The layout's root, whose padding follows the keyboard insets. */
    public final View container;
    public final EditText bodyEdit;
    public final View sendDivider;
    public final TextView sendText;


    // variable values
    public View.OnClickListener listener;
    // variable setter
    public abstract void setListener(View.OnClickListener value);

}
