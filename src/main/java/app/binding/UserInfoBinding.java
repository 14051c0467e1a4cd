/*
 * Binds a user card with an avatar, two text views and a badge, passing them to CardBinding; no
 * data is bound, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public final class UserInfoBinding extends CardBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();

   public long dirtyFlags;

   static {
      // Slots 1 to 5 of the six-entry bindings array; slot 0 is the root ConstraintLayout, located
      // through its binding tag.
      VIEW_IDS.put(2131296810, 1);
      VIEW_IDS.put(com.bs.chat.R.id.tv_name, 2);
      VIEW_IDS.put(com.bs.chat.R.id.vip_level_layout, 3);
      VIEW_IDS.put(2131297490, 4);
      VIEW_IDS.put(2131296433, 5);
   }

   public UserInfoBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, VIEW_IDS));
   }

   private UserInfoBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // The tv_name view in slot 2 is passed after the text in slot 4, matching CardBinding's
      // parameter order rather than slot order.
      super(bindingComponent, view, (RoundImageView) bindings[1], (TextView) bindings[4],
            (TextView) bindings[2], (BadgeView) bindings[3]);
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
         // Any nonzero value marks a pending rebind for hasPendingBindings.
         this.dirtyFlags = 1L;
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
