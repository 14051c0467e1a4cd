/*
 * Binds a tabbed main screen. The constructor finds eleven views, registers itself on the root,
 * and builds three ClickHandlers with indexes 1, 2 and 3. The first binding pass attaches them to
 * footerText, rightButton and leftButton. A tap on any of these comes back through onClick and is
 * forwarded to the listener stored by setClickListener, which is read at tap time. dirtyFlags,
 * guarded by the instance lock, holds the pending pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bs.chat.R;
import com.flyco.tablayout.SlidingTabLayout;

import app.callback.ClickHandler;

public final class MainTabsBinding extends TabPagerBinding implements ClickHandler.ClickListener {
  /**
   * Ids for the seven views located by id, each mapped to a slot in the 11-entry array. Slots 0 to
   * 3 are found by tag.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.tvFooter, 4);
    VIEW_IDS.put(R.id.tabLayout, 5);
    VIEW_IDS.put(R.id.vpMain, 6);
    VIEW_IDS.put(R.id.bottomNav, 7);
    VIEW_IDS.put(R.id.rgMenu, 8);
    VIEW_IDS.put(R.id.rbHome, 9);
    VIEW_IDS.put(R.id.rbClassify, 10);
  }

  public final ClickHandler headerClickListener;
  public final ClickHandler scrollClickListener;
  public final ClickHandler titleClickListener;
  /**
   * All bits set until invalidateAll in the constructor narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private MainTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
    // The last three superclass parameters receive null, so those superclass fields stay empty for
    // this layout.
    super(bindingComponent, root, (TextView) views[9], (TextView) views[10], (TextView) views[1],
        (Button) views[3], (Button) views[2], (ViewPager) views[7], (ConstraintLayout) views[5],
        (RadioGroup) views[8], (SlidingTabLayout) views[6], (TextView) views[4], null, null, null);
    footerText.setTag(null);
    leftButton.setTag(null);
    rightButton.setTag(null);
    ((FrameLayout) views[0]).setTag(null);
    // Attaches this binding to the root view for later lookup from the view.
    root.setTag(R.id.dataBinding, this);
    // Index 1 goes to footerText, 2 to rightButton and 3 to leftButton.
    headerClickListener = new ClickHandler(this, 1);
    scrollClickListener = new ClickHandler(this, 2);
    titleClickListener = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override public final void setClickListener(View.OnClickListener listener) {
    this.clickListener = listener;
    // Only 0x2 triggers handler attachment, but onClick reads clickListener on every tap, so a
    // replacement listener is used right away.
    synchronized (this) { dirtyFlags |= 0x1L; }
    notifyChange(); requestRebind();
  }

  @Override public final void onClick(int viewIndex, View view) {
    boolean hasClickListener;
    // Every known index forwards to the same listener with the tapped view. Unknown indexes, and
    // taps while clickListener is null, do nothing.
    switch (viewIndex) {
      case 1:
        hasClickListener = clickListener != null;
        if (hasClickListener) { clickListener.onClick(view); }
        break;
      case 2:
        hasClickListener = clickListener != null;
        if (hasClickListener) { clickListener.onClick(view); }
        break;
      case 3:
        hasClickListener = clickListener != null;
        if (hasClickListener) { clickListener.onClick(view); }
        break;
    }
  }

  // Applies the pending bindings.
  @Override public final void executeBindings() {
    long snapshot;
    synchronized (this) {
      snapshot = dirtyFlags;
      dirtyFlags = 0L;
    }
    // Runs only after invalidateAll, so the handlers are attached once and then left in place.
    if ((snapshot & 0x2L) != 0L) {
      footerText.setOnClickListener(headerClickListener);
      leftButton.setOnClickListener(titleClickListener);
      rightButton.setOnClickListener(scrollClickListener);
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
    // Assigned, so a pending 0x1 bit is dropped; it does not matter, since executeBindings ignores
    // that bit.
    synchronized (this) { dirtyFlags = 0x2L; }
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
