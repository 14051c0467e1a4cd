/*
 * Binding for a layout made of a ViewPager2 and two side views. It has no variables and no
 * listeners, so its only state is the dirty flag. invalidateAll sets that flag to 0x1 and requests
 * a rebind, and executeBindings clears it without touching any view. hasPendingBindings therefore
 * turns false after the first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bs.chat.R;

public final class ViewPagerBinding extends TripleDividerBinding {
  /**
   * Ids for the pager and the two side views, mapped to slots 1 to 3; slot 0, the root, is found
   * by tag.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.viewPager, 1);
    VIEW_IDS.put(R.id.vRight, 2);
    VIEW_IDS.put(R.id.vLeft, 3);
  }

  /**
   * All bits set until the constructor's invalidateAll replaces it with 0x1.
   */
  public long dirtyFlags = -1L;

  public ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 4 is the views array length: the root plus three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slot 3 is passed first and slot 2 second, so the order follows the superclass parameters,
    // not the id table.
    super(bindingComponent, root, (View) views[3], (View) views[2], (ViewPager2) views[1]);
    ((ConstraintLayout) views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  // Applies the pending bindings; this layout has none to apply.
  @Override public final void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass; without it, hasPendingBindings would keep reporting
      // pending work.
      dirtyFlags = 0L;
    }
  }

  // Reports whether bindings are pending.
  @Override public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  // Marks all bindings dirty and requests a rebind.
  @Override public final void invalidateAll() {
    // 0x1 is the only bit this class uses.
    synchronized (this) { dirtyFlags = 0x1L; }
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
