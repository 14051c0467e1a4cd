/*
 * Binds a LinearLayout with four text labels and passes them to StatsBinding3. Mapping happens
 * once in the constructor, and the rebind pass has nothing to set beyond clearing mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class PlainTextBinding extends StatsBinding3 {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    // Ids map to slots 1 to 4, with the root at slot 0, so five slots are allocated.
    sViewIds.put(2131297431, 1);
    sViewIds.put(2131297569, 2);
    sViewIds.put(2131297503, 3);
    sViewIds.put(2131297591, 4);
  }

  public long mDirtyFlags = -1L;

  public PlainTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewIds));
  }

  private PlainTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slots are passed in the order 1, 3, 2, 4, so the second and third ids swap places relative
    // to the table. Reordering either list changes which label each superclass parameter receives.
    super(_bindingComponent, _root, (TextView) bindings[1], (TextView) bindings[3],
        (TextView) bindings[2], (TextView) bindings[4]);
    ((LinearLayout) bindings[0]).setTag(null);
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
