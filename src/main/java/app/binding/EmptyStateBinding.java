/*
 * Abstract binding with no view fields; it only passes the root view to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
    public EmptyStateBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
