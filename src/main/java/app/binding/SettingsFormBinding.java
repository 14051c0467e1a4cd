/*
 * Binds a scrolling settings form with a save button, two text inputs and text views, handing them
 * to ScrollFormBinding; it binds no data, so a rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingsFormBinding extends ScrollFormBinding {
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();

   public long dirtyFlags;

   static {
      // Slots 1 to 8 of the nine-entry bindings array; slot 0, the root ScrollView, is found
      // through its binding tag instead.
      VIEW_IDS.put(2131297437, 1);
      VIEW_IDS.put(2131297652, 2);
      VIEW_IDS.put(2131296518, 3);
      VIEW_IDS.put(2131296626, 4);
      VIEW_IDS.put(2131296496, 5);
      VIEW_IDS.put(2131296619, 6);
      VIEW_IDS.put(2131297599, 7);
      VIEW_IDS.put(com.bs.chat.R.id.saveButton, 8);
   }

   public SettingsFormBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, VIEW_IDS));
   }

   private SettingsFormBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      // Argument order follows ScrollFormBinding's constructor, not slot order: the save button in
      // slot 8 comes first.
      super(bindingComponent, view, (Button) bindings[8], (EditText) bindings[6], (EditText) bindings[4],
            (ScrollView) bindings[0], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[7]);
      this.dirtyFlags = -1L;
      // scrollView is the superclass field filled from slot 0; its binding tag is cleared once
      // mapBindings has used it.
      this.scrollView.setTag((Object)null);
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
         // A nonzero value keeps hasPendingBindings true until executeBindings runs and zeroes it.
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
