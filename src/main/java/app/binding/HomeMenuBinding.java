/*
 * Drives a four-tab bottom menu. setPosition stores the selected index and flags 0x1;
 * invalidateAll, from the constructor, flags 0x2. executeBindings then marks exactly one icon and
 * one text tab as selected for indexes 0, 1, 3 and 4. Any other index, including 2, leaves all
 * eight views unselected. Selection state lets the views' own state-based styling show the active
 * tab. dirtyFlags is read and cleared under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

public final class HomeMenuBinding extends IconBarBinding {
  /**
   * Layout ids for views located by id. Each id maps to its slot in the 19-entry views array.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.btnOne, 9);
    VIEW_IDS.put(R.id.iconOne, 10);
    VIEW_IDS.put(R.id.iconTwo, 11);
    VIEW_IDS.put(R.id.cl_home, 12);
    VIEW_IDS.put(R.id.cl_square, 13);
    VIEW_IDS.put(R.id.iv_live, 14);
    VIEW_IDS.put(R.id.cl_message, 15);
    VIEW_IDS.put(R.id.tvMessage, 16);
    VIEW_IDS.put(R.id.cl_me, 17);
    VIEW_IDS.put(R.id.tvOne, 18);
  }

  public final TextView tabHome;
  public final TextView tabSquare;
  public final TextView tabMessage;
  public final TextView tabMe;
  /**
   * All bits set until the constructor's invalidateAll narrows it to 0x2.
   */
  public long dirtyFlags = -1L;

  public HomeMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 19 is the size of the views array filled by mapBindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, VIEW_IDS));
  }

  private HomeMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
    super(bindingComponent, root, (ImageView) views[1], (ImageView) views[7], (ImageView) views[5],
        (ImageView) views[3], (ConstraintLayout) views[0], (TextView) views[16], (TextView) views[18],
        (View) views[10]);
    Flow btnOne = (Flow) views[11];
    ConstraintLayout clHome = (ConstraintLayout) views[12];
    ConstraintLayout clMe = (ConstraintLayout) views[17];
    ConstraintLayout clMessage = (ConstraintLayout) views[15];
    ConstraintLayout clSquare = (ConstraintLayout) views[13];
    FrameLayout tvOne = (FrameLayout) views[9];
    ImageView ivLive = (ImageView) views[14];
    iconOne.setTag(null);
    iconTwo.setTag(null);
    iconThree.setTag(null);
    iconFour.setTag(null);
    // The four text tabs are fields of this class, not of the superclass, so they are assigned
    // here from slots 2, 4, 6 and 8.
    tabHome = (TextView) views[2];
    tabHome.setTag(null);
    tabSquare = (TextView) views[4];
    tabSquare.setTag(null);
    tabMessage = (TextView) views[6];
    tabMessage.setTag(null);
    tabMe = (TextView) views[8];
    tabMe.setTag(null);
    rootLayout.setTag(null);
    // Registers this binding on the root view so it can be looked up from that view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override public final void setPosition(int position) {
    // Only stores the index. The views change on the rebind requested below, not here.
    this.currentIndex = position;
    synchronized (this) { dirtyFlags |= 0x1L; }
    notifyChange(); requestRebind();
  }

  // Applies the pending bindings.
  @Override public final void executeBindings() {
    int targetIndex;
    long snapshot;
    synchronized (this) {
      snapshot = dirtyFlags;
      dirtyFlags = 0L;
    }
    // The index is read after the lock is released, so a setPosition that runs in between is still
    // seen now and flags another pass.
    targetIndex = currentIndex;
    boolean active = false;
    boolean active2 = false;
    boolean active3 = false;
    boolean active4 = false;
    // 0x3 covers both the setPosition bit and the invalidateAll bit, so either one recomputes the
    // selection.
    if ((snapshot & 0x3L) != 0) {
      // Example: index 3 makes only active3 true, so iconThree and tabMessage become selected and
      // the other six views are cleared.
      active = targetIndex == 0;
      active2 = targetIndex == 1;
      active3 = targetIndex == 3;
      active4 = targetIndex == 4;
      if ((snapshot & 0x3L) != 0) { snapshot |= active ? 0x80L : 0x40L; }
      if ((snapshot & 0x3L) != 0) { snapshot |= active2 ? 0x8L : 0x4L; }
      if ((snapshot & 0x3L) != 0) { snapshot |= active3 ? 0x20L : 0x10L; }
      if ((snapshot & 0x3L) != 0) { snapshot |= active4 ? 0x200L : 0x100L; }
    }

    if ((snapshot & 0x3L) != 0) {
      // Icons and tabs are paired differently. iconTwo follows index 4 and iconFour follows index
      // 1, matching tabMe and tabSquare respectively.
      iconOne.setSelected(active);
      iconTwo.setSelected(active4);
      iconThree.setSelected(active3);
      iconFour.setSelected(active2);
      tabHome.setSelected(active);
      tabSquare.setSelected(active2);
      tabMessage.setSelected(active3);
      tabMe.setSelected(active4);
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
    // Replaces rather than ORs. Because 0x2 is inside the 0x3 mask, the first pass still applies
    // the initial index 0.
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
