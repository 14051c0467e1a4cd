/*
 * Binds a dialog layout rooted at a ConstraintLayout. The public constructor maps views by id, and
 * the private one passes slot 1 up as the content text, re-tags the root and marks the binding
 * dirty. dirtyFlags, guarded by the object's lock, is the only state the three binding methods
 * share.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

public final class ConfirmDialogBinding2 extends SingleTextBinding3 {
  /**
   * Maps each layout id to its slot in the bindings array; slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_content, 1);
    sViewsWithIds.put(R.id.tv_cancel, 2);
    sViewsWithIds.put(R.id.tv_ok, 3);
  }

  /**
   * Starts at -1, which is non-zero, so the binding reports pending work from construction on.
   */
  public long dirtyFlags = -1;

  public ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root) {
    // Array size 4 is the root slot plus the three ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ConfirmDialogBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[1]);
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
