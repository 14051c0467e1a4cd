/*
 * Binds a user row: the ConstraintLayout root plus six views are mapped by id and passed to
 * DialogBinding2 in its parameter order. The six are a button, a round avatar, an image, two
 * labels and a badge view. No variables or observable fields exist, so rebinding just clears the
 * dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public final class OnlineUserBinding extends DialogBinding2 {
  public static final SparseIntArray sViewIds;

  static {
    // Six ids fill slots 1 to 6, and slot 0 is the root.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131296810, 1);
    sViewIds.put(com.bs.chat.R.id.iv_online, 2);
    sViewIds.put(com.bs.chat.R.id.tv_name, 3);
    sViewIds.put(com.bs.chat.R.id.vip_level_layout, 4);
    sViewIds.put(2131297490, 5);
    sViewIds.put(2131296424, 6);
  }

  public long mDirtyFlags = -1L;

  public OnlineUserBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 7, null, sViewIds));
  }

  private OnlineUserBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Arguments follow the superclass's parameters, not slot order: slot 6, the button, comes
    // first, then slots 1, 2, 5, 3 and 4.
    super(_bindingComponent, _root, (Button) bindings[6], (RoundImageView) bindings[1],
        (ImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[3],
        (BadgeView) bindings[4]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be retrieved from the root view later.
    _root.setTag(2131296560, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
