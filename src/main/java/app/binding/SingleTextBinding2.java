/*
 * Holds one TextView assigned by the constructor, with 0 passed up because no fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding2 extends ViewDataBinding {
    public final TextView textView;

    public SingleTextBinding2(Object obj, View view, TextView textView) {
        super(obj, view, 0);
        this.textView = textView;
    }
}
