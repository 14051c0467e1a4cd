/*
 * Holds one Button and two EditText views as final fields, assigned once by the constructor in
 * parameter order, with 0 passed up because no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonEditTextsBinding extends ViewDataBinding {
    public final Button button;

    public final EditText firstEditText;

    public final EditText secondEditText;

    public ButtonEditTextsBinding(Object obj, View view, Button button, EditText editText, EditText editText2) {
        super(obj, view, 0);
        this.button = button;
        this.firstEditText = editText;
        this.secondEditText = editText2;
    }
}
