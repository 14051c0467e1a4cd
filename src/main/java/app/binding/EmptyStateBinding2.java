/*
 * Binding for a layout that exposes no views and observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding2 extends ViewDataBinding {
   public EmptyStateBinding2(Object bindingComponent, View view) {
      super(bindingComponent, view, 0);
   }


}
