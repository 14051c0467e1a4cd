/*
 * Binds a layout with three clickable image icons. The constructor creates three ClickHandlers
 * with indexes 1, 2 and 3, and the first binding pass attaches them to iconC, iconB and iconA
 * respectively. Each tap comes back through onClick, which forwards it to the single listener held
 * in clickListener, read at tap time. setClickListener only stores the listener and flags a
 * rebind. dirtyFlags is guarded by the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ColorSwipeRefreshLayout;
import app.widget.LoadMoreRecyclerView;

import com.bs.chat.R;

import app.callback.ClickHandler;

public final class ImageButtonsBinding extends ClickIconBinding implements ClickHandler.ClickListener {
  /**
   * Ids for the two views found by id. Slots 0 to 3 are found by tag instead.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.ivAction, 4);
    VIEW_IDS.put(R.id.rvFeatures, 5);
  }

  public final ClickHandler firstClickListener;
  public final ClickHandler secondClickListener;
  public final ClickHandler thirdClickListener;
  /**
   * Starts fully set, then narrowed to 0x2 by invalidateAll in the constructor.
   */
  public long dirtyFlags = -1L;

  public ImageButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 6 is the length of the views array mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private ImageButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
    // Slots 3, 2 and 1 become iconA, iconB and iconC. Slots 5 and 4 are the list and refresh
    // views.
    super(bindingComponent, root, (ImageView) views[3], (ImageView) views[2], (ImageView) views[1],
        (LoadMoreRecyclerView) views[5], (ColorSwipeRefreshLayout) views[4]);
    iconA.setTag(null);
    iconB.setTag(null);
    iconC.setTag(null);
    ((ConstraintLayout) views[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Index 1 ends up on iconC, 2 on iconB and 3 on iconA, as set in executeBindings.
    firstClickListener = new ClickHandler(this, 1);
    secondClickListener = new ClickHandler(this, 2);
    thirdClickListener = new ClickHandler(this, 3);
    invalidateAll();
  }

  @Override public final void setClickListener(View.OnClickListener listener) {
    this.clickListener = listener;
    // executeBindings only reacts to 0x2, but because onClick reads the field on each tap, a new
    // listener still takes effect.
    synchronized (this) { dirtyFlags |= 0x1L; }
    notifyChange(); requestRebind();
  }

  @Override public final void onClick(int viewIndex, View view) {
    boolean hasClickListener;
    // All three indexes reach the same listener; the View argument is the only thing that tells
    // the icons apart. Any other index is ignored, and so is a null listener.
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
    // Handlers are attached only after invalidateAll, the only place 0x2 is set.
    if ((snapshot & 0x2L) != 0L) {
      iconA.setOnClickListener(thirdClickListener);
      iconB.setOnClickListener(secondClickListener);
      iconC.setOnClickListener(firstClickListener);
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
    // Assigned, not ORed, so a pending 0x1 is dropped; the one binding step still runs because 0x2
    // is set.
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
