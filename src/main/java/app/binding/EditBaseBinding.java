/*
 * Holds an input field and a hint text for subclasses, with etInput as a second name for the input
 * and contentView for the root. It also declares a click-listener variable that subclasses store
 * through setListener. No observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditBaseBinding extends ViewDataBinding {



/**
 * etInput and inputEdit always refer to the same EditText.
 */
public final EditText etInput;
/** The layout's root, whose padding follows the keyboard insets. */
public final View contentView;
public EditBaseBinding(Object component, View root, EditText inputEdit, TextView hintText
    ) {

        super(component, root, 0);
        this.inputEdit = inputEdit;
        this.hintText = hintText;
    // These alias assignments run after super(), so they cannot be used by anything in
    // ViewDataBinding's constructor.
    this.etInput = inputEdit;
    this.contentView = root;
    }
    public final EditText inputEdit;
    public final TextView hintText;


    // variable values
    public View.OnClickListener listener;
    // variable setter
    public abstract void setListener(View.OnClickListener value);

}
