/*
 * Binds a form layout with a button, two text inputs, two plain views and a text view, passing
 * them to DialogBinding; no data is bound, so a rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class RegisterFormBinding extends DialogBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();

   public long dirtyFlags;

   static {
      // Each view id maps to one slot of the ten-entry bindings array; slot 0 is the root
      // ConstraintLayout, found through its binding tag.
      VIEW_IDS.put(2131297684, 1);
      VIEW_IDS.put(2131296518, 2);
      VIEW_IDS.put(2131296623, 3);
      VIEW_IDS.put(com.youth.banner.R.id.line1, 4);
      VIEW_IDS.put(2131296496, 5);
      VIEW_IDS.put(2131296630, 6);
      VIEW_IDS.put(2131297599, 7);
      VIEW_IDS.put(2131296909, 8);
      VIEW_IDS.put(2131296422, 9);
   }

   public RegisterFormBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, VIEW_IDS));
   }

   private RegisterFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Slots are passed out of order, with the button in slot 9 first, so a new view must be
      // placed to match DialogBinding's parameter order.
      super(bindingComponent, view, (Button) bindings[9],
            (EditText) bindings[3],
            (EditText) bindings[6],
            (View) bindings[4],
            (View) bindings[8],
            (TextView) bindings[7]);
      this.dirtyFlags = -1L;
      ((ConstraintLayout) bindings[0]).setTag((Object)null);
      // Stores this binding on the root view under the tag key shared with the other bindings in
      // this package.
      view.setTag(2131296560, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         boolean pending;
         if (this.dirtyFlags != 0L) {
            pending = true;
         } else {
            pending = false;
         }

         return pending;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Sets bit 2 where the sibling bindings use 1; the value only has to be nonzero for
         // hasPendingBindings to return true.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
