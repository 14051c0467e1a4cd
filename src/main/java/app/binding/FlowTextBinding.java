/*
 * Binds a ConstraintLayout-rooted layout holding a Flow helper and two text views. The public
 * constructor maps them by id into four slots, and the private one hands slots 3, 2 and 1 to
 * TripleDividerBinding in that order, then re-tags the root and marks the binding dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public final class FlowTextBinding extends TripleDividerBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297641, 1);
    sViewsWithIds.put(2131297538, 2);
    sViewsWithIds.put(2131296662, 3);
  }

  /**
   * Non-zero from the start, so hasPendingBindings is true until executeBindings first runs.
   */
  public long dirtyFlags = -1;

  public FlowTextBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FlowTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Flow) bindings[3], (TextView) bindings[2],
        (TextView) bindings[1]);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the plain tag mapBindings read on the root; the keyed tag set next is a separate
    // entry.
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
        // Returns false for every id, so no layout variable can be set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
