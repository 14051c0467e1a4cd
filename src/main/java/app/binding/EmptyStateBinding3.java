/*
 * Abstract binding base that keeps no view fields and watches no fields, only the root view.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding3 extends ViewDataBinding {

    public EmptyStateBinding3(Object bindingComponent, View rootView) {
        super(bindingComponent, rootView, 0);
    }
}
