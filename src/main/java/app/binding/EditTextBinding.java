/*
 * Holds an EditText and a TextView from one layout for a subclass to supply, with no observed
 * local fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {

    public final EditText editText;
    public final TextView hintText;

    public EditTextBinding(Object bindingComponent, View root, EditText editText, TextView hintText) {
        super(bindingComponent, root, 0);
        this.editText = editText;
        this.hintText = hintText;
    }
}
