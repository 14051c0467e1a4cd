/*
 * Binds a search layout of six mapped views. The Button, a RoundImageView, an ImageView and the
 * root ScrollView go to ScrollStatusBinding, while an EditText and a TextView are cast into
 * locals. There are no variables, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class SearchBinding extends ScrollStatusBinding {
  public long mDirtyFlags = -1;
  /**
   * Five view ids keyed to slots 1 to 5. The count of 6 keeps slot 0 for the root.
   */
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(2131296810, 1);
    sViewsWithIds.put(2131296847, 2);
    sViewsWithIds.put(2131297651, 3);
    sViewsWithIds.put(2131296627, 4);
    sViewsWithIds.put(2131296420, 5);
  }
  public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  // Receives the views mapped from the layout before the superclass is set up.
  private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ScrollView, and slots 5, 1 and 2 supply the Button and the two images. A
    // wrong view type at any slot makes its cast throw.
    super(bindingComponent, root, (Button) bindings[5], (RoundImageView) bindings[1], (ImageView) bindings[2], (ScrollView) bindings[0]);
    final android.widget.EditText binding_1 = (android.widget.EditText) bindings[4];
    final android.widget.TextView binding_2 = (android.widget.TextView) bindings[3];
    // The scroll view's tag is cleared after mapping and before the binding tags the root.
    scrollView.setTag(null);
    root.setTag(2131296560, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
