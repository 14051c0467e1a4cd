/*
 * Binds a ConstraintLayout-rooted row in which three ids map into slots 1 to 3. Slot 2 becomes the
 * label text and slot 1 the status widget in StatusRowBinding. The private constructor then
 * re-tags the root and invalidates, and dirtyFlags, held under the object lock, drives
 * hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.widget.StatusWidget;

public final class StatusRowPanelBinding extends StatusRowBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297593, 1);
    sViewsWithIds.put(2131297411, 2);
    sViewsWithIds.put(2131296790, 3);
  }

  public long dirtyFlags = -1;

  public StatusRowPanelBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: the root at 0 and one per table id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private StatusRowPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are taken out of table order: the label comes from slot 2 and the widget from slot 1.
    super(bindingComponent, root, (TextView) bindings[2], (StatusWidget) bindings[1]);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);

    // tag the root view so the binding can be found from it
    root.setTag(2131296560, this);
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
      // Non-zero means an invalidation has not yet been cleared by executeBindings.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
