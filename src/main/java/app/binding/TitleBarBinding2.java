/*
 * Exposes a title bar's text view and status widget as final fields supplied by a subclass; the
 * base class observes no fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.StatusWidget;

public abstract class TitleBarBinding2 extends ViewDataBinding {
   public final TextView titleView;

   public final StatusWidget detailBar;

   public TitleBarBinding2(Object bindingComponent, View view, TextView titleView, StatusWidget detailBar) {
      super(bindingComponent, view, 0);
      this.titleView = titleView;
      this.detailBar = detailBar;
   }


}
