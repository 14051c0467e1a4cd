/*
 * Exposes a list screen's recycler view, root layout and discrete seek bar as final fields and
 * requires subclasses to accept a click handler.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public abstract class ListSeekBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;

   public final ConstraintLayout listRootLayout;

   public final DiscreteSeekBar seekBar;

   public ListSeekBinding(Object bindingComponent, View view, RecyclerView recyclerView, ConstraintLayout
         listRootLayout, DiscreteSeekBar seekBar) {
      super(bindingComponent, view, 0);
      this.recyclerView = recyclerView;
      this.listRootLayout = listRootLayout;
      this.seekBar = seekBar;
   }

   /**
    * Abstract here, so each concrete subclass decides where the handler is stored and which views
    * receive it.
    */
   public abstract void setClickHandler(View.OnClickListener onClickListener);
}
