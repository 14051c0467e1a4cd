/*
 * Binds a FrameLayout-rooted layout with a round header image in slot 1 and a text view in slot 2,
 * passing them to HeaderLabelBinding. The constructor chain maps, re-tags and invalidates;
 * dirtyFlags then tracks whether executeBindings still has to run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.widget.RoundImageView;

public final class HeaderLabelPanelBinding extends HeaderLabelBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296810, 1);
    sViewsWithIds.put(R.id.tv_content, 2);
  }

  public long dirtyFlags = -1;

  public HeaderLabelPanelBinding(DataBindingComponent bindingComponent, View root) {
    // Size 3 is slot 0 for the root plus the two ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private HeaderLabelPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RoundImageView) bindings[1], (TextView) bindings[2]);
    FrameLayout mboundView0 = (FrameLayout) bindings[0];
    mboundView0.setTag(null);

    // tag the root view so the binding can be found from it
    root.setTag(2131296560, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only clears the flag; no view is written here.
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
    // Set under the object's lock so a check from another thread sees a consistent value;
    // requestRebind below then schedules executeBindings.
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
