/*
 * Binds a ConstraintLayout-rooted layout, mapping two ids into slots 1 and 2 of a three-slot
 * array, while only the root goes to EmptyStateBinding. dirtyFlags, locked on the binding itself,
 * tells hasPendingBindings whether executeBindings has run since the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class IconTitleBinding extends EmptyStateBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297636, 1);
    sViewsWithIds.put(2131296850, 2);
  }

  public long dirtyFlags = -1;

  public IconTitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private IconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);

    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the plain tag on the root, which mapBindings has already read.
    mboundView0.setTag(null);

    // tag the root view so the binding can be found from it
    root.setTag(2131296560, this);
    // Last step, after the root is tagged, so the binding starts dirty and a rebind is requested.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
