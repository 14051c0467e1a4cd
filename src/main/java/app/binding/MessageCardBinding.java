/*
 * Binds a message bubble layout rooted in a ConstraintLayout and hands seven mapped views to
 * ContentDialogBinding, which also exposes them under alias names. No variables exist, so each
 * rebind only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.BubbleLayout;
import app.widget.RoundImageView;

public final class MessageCardBinding extends ContentDialogBinding {
  public static final SparseIntArray sViewIds;

  static {
    // Seven ids map to slots 1 to 7, and the root occupies slot 0, giving the array size of 8.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131297638, 1);
    sViewIds.put(2131296810, 2);
    sViewIds.put(2131296500, 3);
    sViewIds.put(2131296799, 4);
    sViewIds.put(com.bs.chat.R.id.tv_content, 5);
    sViewIds.put(2131297439, 6);
    sViewIds.put(2131297567, 7);
  }

  public long mDirtyFlags = -1L;

  public MessageCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 8, null, sViewIds));
  }

  private MessageCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Trace: slot 1 goes in as the titleText argument and ends up in the leftText and tvTime
    // fields. Slot 5, the tv_content view, goes in as leftText and ends up in titleText. Slot 3
    // becomes both layoutRoot and clContent.
    super(_bindingComponent, _root, (ConstraintLayout) bindings[3], (BubbleLayout) bindings[4],
        (RoundImageView) bindings[2], (TextView) bindings[5], (TextView) bindings[6],
        (TextView) bindings[7], (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
