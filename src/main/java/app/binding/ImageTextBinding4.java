/*
 * Binds a ConstraintLayout-rooted item with an avatar and two labels, and hands the labels to
 * TwoTextBinding2. The layout has no variables, so rebinding only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ImageTextBinding4 extends TwoTextBinding2 {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    // Three ids fill slots 1 to 3; slot 0 is the root, hence an array of four.
    sViewIds.put(com.bs.chat.R.id.tv_content, 1);
    sViewIds.put(2131297411, 2);
    sViewIds.put(2131296790, 3);
  }

  public long mDirtyFlags = -1L;

  public ImageTextBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 4, null, sViewIds));
  }

  private ImageTextBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 2 becomes subtitleText, and slot 1, the tv_content view, becomes titleText.
    super(_bindingComponent, _root, (TextView) bindings[2], (TextView) bindings[1]);
    ImageView ivAvatar = (ImageView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    _root.setTag(2131296560, this);
    // Sets bit 1 and asks for a rebind, so hasPendingBindings stays true until that rebind runs.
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
