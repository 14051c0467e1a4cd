/*
 * Binds a large detail layout rooted at a NestedScrollView. The public constructor maps 42 ids
 * into slots 1 to 42 of a 43-slot array. The private constructor passes selected slots to
 * BannerBinding3 in its parameter order, re-tags the root and marks the binding dirty. Apart from
 * that, dirtyFlags is the only state; it is read and written under the object's lock, and no
 * variables or observable fields are bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.chat.R;

import app.widget.RoundImageView;
import app.widget.StatusWidget;

public final class ListDetailBinding extends BannerBinding3 {
  /**
   * Each entry fixes the slot a layout id lands in, so changing a slot number means changing the
   * matching cast below too; for example, the id at slot 14 must stay a RecyclerView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297483, 1);
    sViewsWithIds.put(2131296505, 2);
    sViewsWithIds.put(2131296810, 3);
    sViewsWithIds.put(2131296840, 4);
    sViewsWithIds.put(2131297482, 5);
    sViewsWithIds.put(2131296862, 6);
    sViewsWithIds.put(2131297662, 7);
    sViewsWithIds.put(2131296532, 8);
    sViewsWithIds.put(2131296531, 9);
    sViewsWithIds.put(2131297672, 10);
    sViewsWithIds.put(2131297671, 11);
    sViewsWithIds.put(2131297411, 12);
    sViewsWithIds.put(2131297523, 13);
    sViewsWithIds.put(2131297081, 14);
    sViewsWithIds.put(2131297393, 15);
    sViewsWithIds.put(2131297529, 16);
    sViewsWithIds.put(2131297528, 17);
    sViewsWithIds.put(2131297492, 18);
    sViewsWithIds.put(2131297493, 19);
    sViewsWithIds.put(2131297609, 20);
    sViewsWithIds.put(R.id.tv_sex, 21);
    sViewsWithIds.put(2131297370, 22);
    sViewsWithIds.put(2131297368, 23);
    sViewsWithIds.put(2131297486, 24);
    sViewsWithIds.put(2131297485, 25);
    sViewsWithIds.put(2131297561, 26);
    sViewsWithIds.put(2131297560, 27);
    sViewsWithIds.put(2131297433, 28);
    sViewsWithIds.put(2131297432, 29);
    sViewsWithIds.put(2131297613, 30);
    sViewsWithIds.put(2131297611, 31);
    sViewsWithIds.put(2131297402, 32);
    sViewsWithIds.put(2131297401, 33);
    sViewsWithIds.put(2131297461, 34);
    sViewsWithIds.put(2131297489, 35);
    sViewsWithIds.put(2131297488, 36);
    sViewsWithIds.put(2131297677, 37);
    sViewsWithIds.put(2131297676, 38);
    sViewsWithIds.put(2131297510, 39);
    sViewsWithIds.put(R.id.tv_live_status, 40);
    sViewsWithIds.put(2131297447, 41);
    sViewsWithIds.put(2131297444, 42);
  }

  /**
   * -1 is non-zero, so the binding reports pending work until executeBindings first clears it.
   */
  public long dirtyFlags = -1;

  public ListDetailBinding(DataBindingComponent bindingComponent, View root) {
    // 43 is slot 0 for the root plus the 42 table entries, so adding an id means raising this
    // count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, null, sViewsWithIds));
  }

  /**
   * Slot 0, the root, goes to the base as the NestedScrollView. Slot 14 is passed in two
   * positions, so both RecyclerView parameters receive one view.
   */
  private ListDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the slot given in the table above, and each cast must match the view
    // in that slot. A wrong pairing throws ClassCastException when the binding is built, or
    // silently binds the wrong TextView when both sides are TextView.
    // In BannerBinding3's order; the album list is the one recycler view, and slots 7, 13, 15 and 16
    // hold the views BannerBinding3 gained (spinner, self label, title, loading view).
    super(bindingComponent, root,
        (NestedScrollView) bindings[0], (TextView) bindings[23],
        (TextView) bindings[21], (ImageView) bindings[6],
        (TextView) bindings[12], (TextView) bindings[29],
        (TextView) bindings[42], (TextView) bindings[5],
        (TextView) bindings[25], (TextView) bindings[36],
        (TextView) bindings[19], (TextView) bindings[17],
        (RecyclerView) bindings[14], (TextView) bindings[27],
        (TextView) bindings[31],
        (RoundImageView) bindings[3], (ImageView) bindings[4],
        (TextView) bindings[38], (TextView) bindings[13], (TextView) bindings[15],
        (TextView) bindings[40], (View) bindings[16], (RecyclerView) bindings[14],
        (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[8],
        (StatusWidget) bindings[11], (View) bindings[7]);
    // Clears the plain tag mapBindings read on the scroll view; the keyed tag below is a separate
    // entry.
    this.scrollView.setTag(null);
    // tag the root view so the binding can be found from it
    root.setTag(2131296560, this);
    // Runs last so the new binding starts dirty and a rebind is requested.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Only the flag is reset and no view is written, so a rebind changes nothing on screen.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True while an invalidation has not yet been cleared by executeBindings.
      if(dirtyFlags != 0)
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Taken under the binding's lock so a concurrent hasPendingBindings sees either the old or
      // the new value; the rebind request is made after the lock is released.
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
        // No observable field is tracked, so no change is reported.
        return false;
    }
}
