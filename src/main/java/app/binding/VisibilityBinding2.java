/*
 * Toggles a header and a footer between shown and hidden from a single expanded value. setExpanded
 * stores the value in enabled and flags 0x1, and invalidateAll flags 0x4. executeBindings then
 * shows exactly one of the two views. All three views are located by tag because no id table is
 * passed to mapBindings. setClickListener ignores its argument. dirtyFlags is guarded by the
 * instance lock.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ContextMenuRecyclerView;
import app.widget.ExpandView;

import com.bs.chat.R;

public final class VisibilityBinding2 extends ToggleBinding2 {
  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x4.
   */
  public long dirtyFlags = -1L;

  public VisibilityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots, all located by tag, since the id map is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private VisibilityBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, (ExpandView) views[1], (ConstraintLayout) views[0],
        (ContextMenuRecyclerView) views[2]);
    // Clears the tags the layout used to locate these views.
    headerView.setTag(null);
    rootLayout.setTag(null);
    footerView.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  /**
   * The listener is discarded; nothing in this binding reacts to clicks.
   */
  @Override public final void setClickListener(View.OnClickListener listener) {}

  @Override public final void setExpanded(boolean value) {
    // Stored in the superclass field enabled, which executeBindings reads as the expanded state.
    this.enabled = value;
    synchronized (this) { dirtyFlags |= 0x1L; }
    notifyChange(); requestRebind();
  }

  // Applies the pending bindings.
  @Override public final void executeBindings() {
    long snapshot;
    boolean expanded;
    synchronized (this) {
      snapshot = dirtyFlags;
      dirtyFlags = 0L;
    }

    // Read after the lock is released; a later setExpanded sets 0x1 again, so its value is applied
    // on another pass.
    expanded = this.enabled;
    int headerLevel = 0;
    int footerLevel = 0;
    // 0x5 covers the setExpanded bit and the invalidateAll bit, so the first pass applies the
    // default false value.
    if ((snapshot & 0x5L) != 0L) {
      if ((snapshot & 0x5L) != 0L) {
        snapshot |= expanded ? 0x10L : 0x8L;
        snapshot |= expanded ? 0x40L : 0x20L;
      }
      // Example: expanded true hides the header (GONE) and shows the footer (VISIBLE); false does
      // the reverse, so exactly one is visible.
      headerLevel = expanded ? View.GONE : View.VISIBLE;
      footerLevel = expanded ? View.VISIBLE : View.GONE;
    }

    if ((snapshot & 0x5L) != 0L) {
      headerView.setVisibility(headerLevel);
      footerView.setVisibility(footerLevel);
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
    // Assigned rather than ORed. Because 0x4 is in the 0x5 mask, the visibility is still
    // recomputed.
    synchronized (this) { dirtyFlags = 0x4L; }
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
