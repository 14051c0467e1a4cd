/*
 * Binds a RelativeLayout with a round image and labels to HeaderBinding4 and keeps the root in
 * mboundView0. No variables are declared, so the rebind pass only resets the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class RelativeTextBinding extends HeaderBinding4 {
  public static final SparseIntArray sViewIds;

  static {
    // Five ids fill slots 1 to 5, and the root takes slot 0, hence six slots.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131296691, 1);
    sViewIds.put(2131297477, 2);
    sViewIds.put(2131296690, 3);
    sViewIds.put(2131297453, 4);
    sViewIds.put(2131297474, 5);
  }

  /**
   * The root RelativeLayout from slot 0, kept on this class because HeaderBinding4 has no field
   * for it.
   */
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public RelativeTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, sViewIds));
  }

  private RelativeTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Trace: slot 3 becomes includeTitle, slot 1 firstText, slot 4 secondText and slot 2
    // thirdText. This follows HeaderBinding4's parameter order of the image first and then three
    // labels.
    super(_bindingComponent, _root, (RoundImageView) bindings[3], (TextView) bindings[1],
        (TextView) bindings[4], (TextView) bindings[2]);
    TextView tvContent2 = (TextView) bindings[5];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the root's tag once mapping is done.
    this.mboundView0.setTag(null);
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
