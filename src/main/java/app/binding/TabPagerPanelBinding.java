/*
 * Binds a LinearLayout-rooted tab pager layout in which four ids map into slots 1 to 4 of a
 * five-slot array. The private constructor passes them to TabPagerBinding3 in slot order as the
 * root panel, close image, tab indicator and pager.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerPanelBinding extends TabPagerBinding3 {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296527, 1);
    sViewsWithIds.put(2131296781, 2);
    sViewsWithIds.put(2131296936, 3);
    sViewsWithIds.put(2131297721, 4);
  }

  /**
   * Starts non-zero, so work is pending from construction.
   */
  public long dirtyFlags = -1;

  public TabPagerPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private TabPagerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
        (MagicIndicator) bindings[3], (ViewPager) bindings[4]);
    LinearLayout mboundView0 = (LinearLayout) bindings[0];
    // Clears the plain tag read from the root during mapping; the keyed tag below is a separate
    // entry.
    mboundView0.setTag(null);

    // tag the root view so the binding can be found from it
    root.setTag(2131296560, this);
    // Final step: marks the binding dirty and asks for a rebind.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clears the flag only; nothing is written to the views.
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
        // No variable id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
