/*
 * Binds a scrollable profile-editing form in which two option images show a two-way selection
 * driven by an integer position. Setting the position marks a dirty bit and schedules a rebind;
 * executeBindings later reads the bits under a lock and toggles the two images' selected state.
 * Views are found once by mapBindings and passed to FormScrollBinding, with the root and both
 * option images also kept here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class EditProfileBinding extends FormScrollBinding {
   /**
    * Maps each layout view id to its slot in the 17-entry bindings array; slots 0 to 2 are not
    * listed and are filled from views tagged for binding in the layout.
    */
   public static final SparseIntArray VIEW_IDS = new SparseIntArray();

   /**
    * Bit 1 means the position changed and bit 2 means a full rebind; all bits are read and cleared
    * together under the object lock.
    */
   public long dirtyFlags;

   private final NestedScrollView controller;
   private final ImageView optionLeft;
   private final ImageView optionRight;

   static {
      VIEW_IDS.put(2131296810, 3);
      VIEW_IDS.put(2131296784, 4);
      VIEW_IDS.put(2131297484, 5);
      VIEW_IDS.put(com.bs.chat.R.id.tv_name, 6);
      VIEW_IDS.put(2131296624, 7);
      VIEW_IDS.put(2131296857, 8);
      VIEW_IDS.put(2131297397, 9);
      VIEW_IDS.put(2131297396, 10);
      VIEW_IDS.put(2131297609, 11);
      VIEW_IDS.put(2131297406, 12);
      VIEW_IDS.put(2131297525, 13);
      VIEW_IDS.put(2131297498, 14);
      VIEW_IDS.put(2131296622, 15);
      VIEW_IDS.put(2131296437, 16);
   }

   public EditProfileBinding(DataBindingComponent bindingComponent, View view) {
      this(bindingComponent, view, mapBindings(bindingComponent, view, 17, null, VIEW_IDS));
   }

   private EditProfileBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
      super(bindingComponent, view, (EditText) bindings[15], (EditText) bindings[7],
            (RoundImageView) bindings[3], (NestedScrollView) bindings[0], (TextView) bindings[10],
            (ImageView) bindings[1], (ImageView) bindings[2]);
      this.controller = (NestedScrollView) bindings[0];
      this.optionLeft = (ImageView) bindings[1];
      this.optionRight = (ImageView) bindings[2];
      this.dirtyFlags = -1L;
      // Clears the binding tags mapBindings read to locate these three views.
      this.controller.setTag((Object)null);
      this.optionLeft.setTag((Object)null);
      this.optionRight.setTag((Object)null);
      view.setTag(2131296560, this);
      // Replaces the -1 set above with the full-rebind bit 2, so the first executeBindings applies
      // the selection.
      this.invalidateAll();
   }

   @Override
   public final void setPosition(int position) {
      this.position = position;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyChange();
      this.requestRebind();
   }

   // Left option is selected for position 1, right option for position 0.
   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int position = this.position;
      boolean leftSelected;
      boolean rightSelected;
      // Either bit triggers the update; a position other than 0 or 1, such as 2, leaves both
      // images unselected.
      if ((dirtyFlags & 3L) != 0L) {
         leftSelected = position == 1;
         rightSelected = position == 0;
      } else {
         leftSelected = false;
         rightSelected = false;
      }

      if ((dirtyFlags & 3L) != 0L) {
         this.optionLeft.setSelected(leftSelected);
         this.optionRight.setSelected(rightSelected);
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
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

    /**
     * No layout variables are accepted, so the position can only be set through setPosition.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
