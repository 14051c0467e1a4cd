/*
 * Binds a ConstraintLayout-rooted list layout. Nine ids map into slots 1 to 9 of a ten-slot array.
 * The private constructor passes slots 9, 4, 2, 5, 3 and 1 to RecyclerBinding2 as the recycler,
 * footer, progress view, empty text, count text and the plain view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.CircularProgressView;
import app.widget.FooterWidget;

public final class RecyclerPanelBinding extends RecyclerBinding2 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296876, 1);
    sViewsWithIds.put(2131297134, 2);
    sViewsWithIds.put(2131296858, 3);
    sViewsWithIds.put(2131297107, 4);
    sViewsWithIds.put(2131297591, 5);
    sViewsWithIds.put(2131297664, 6);
    sViewsWithIds.put(2131297398, 7);
    sViewsWithIds.put(2131297725, 8);
    sViewsWithIds.put(2131297081, 9);
  }

  /**
   * -1 is non-zero, so the binding counts as pending from construction.
   */
  public long dirtyFlags = -1;

  public RecyclerPanelBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots: slot 0 for the root plus one per table entry.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView) bindings[9], (FooterWidget) bindings[4],
        (CircularProgressView) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (View) bindings[1]);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    // Removes the plain tag the mapping read from the root; the keyed tag below is a separate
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
    // Scheduled outside the lock; the rebind later calls executeBindings, which clears the flag.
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
