/*
 * Abstract binding that holds a ScrollView and a TextView from its layout for subclasses and
 * callers.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollTextBinding extends ViewDataBinding {

    public final ScrollView scrollView;

    public final TextView textView;

    public ScrollTextBinding(Object bindingComponent, View root, ScrollView scrollView, TextView textView) {
        // The 0 means no observed local fields.
        super(bindingComponent, root, 0);
        this.scrollView = scrollView;
        this.textView = textView;
    }
}
