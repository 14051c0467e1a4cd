/*
 * Binds the call screen layout. The public constructor maps the inflated tree into 32 slots using
 * the 31 ids in sViewIds. The private one passes those views to ProfileBinding3 in two groups of
 * arguments, so many slots reach the superclass under two names that point at the same view
 * object. The layout declares no variables, so the rebind pass only clears the dirty flags.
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
import androidx.recyclerview.widget.RecyclerView;

import app.widget.AspectFrameLayout;
import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public final class ChatCallBinding2 extends ProfileBinding3 {
  /**
   * Id-to-slot table: slots 1 to 31 come from these ids and slot 0 is the root, which is why the
   * array size passed below is 32.
   */
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    sViewIds.put(2131296782, 1);
    sViewIds.put(2131297723, 2);
    sViewIds.put(2131296656, 3);
    sViewIds.put(2131296671, 4);
    sViewIds.put(com.bs.chat.R.id.fl_local, 5);
    sViewIds.put(2131296859, 6);
    sViewIds.put(2131296867, 7);
    sViewIds.put(com.bs.chat.R.id.iv_other_head, 8);
    sViewIds.put(2131297541, 9);
    sViewIds.put(2131297673, 10);
    sViewIds.put(2131297556, 11);
    sViewIds.put(2131297638, 12);
    sViewIds.put(2131297674, 13);
    sViewIds.put(2131297081, 14);
    sViewIds.put(2131297381, 15);
    sViewIds.put(2131297468, 16);
    sViewIds.put(2131297469, 17);
    sViewIds.put(2131297467, 18);
    sViewIds.put(2131296673, 19);
    sViewIds.put(2131296663, 20);
    sViewIds.put(2131297519, 21);
    sViewIds.put(com.bs.chat.R.id.tv_hangup, 22);
    sViewIds.put(com.bs.chat.R.id.tv_answer, 23);
    sViewIds.put(2131297622, 24);
    sViewIds.put(2131297448, 25);
    sViewIds.put(2131297571, 26);
    sViewIds.put(2131297473, 27);
    sViewIds.put(2131297521, 28);
    sViewIds.put(2131297394, 29);
    sViewIds.put(2131296784, 30);
    sViewIds.put(2131297518, 31);
  }

  /**
   * All bits are set until the constructor's invalidateAll replaces them with 1; any non-zero
   * value means a rebind is pending.
   */
  public long mDirtyFlags = -1L;

  public ChatCallBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 32, null, sViewIds));
  }

  private ChatCallBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Every argument is positional and most share the TextView type, so a reordering here still
    // compiles but hands the wrong label to a parameter. Some slots change static type between the
    // groups: slot 1 is a NetworkImageView in the first and is cast only to View in the second,
    // and slot 23 goes from TextView to View, so those second names offer only View methods.
    super(_bindingComponent, _root, (ConstraintLayout) bindings[0], (AspectFrameLayout) bindings[5],
        (FrameLayout) bindings[3], (Flow) bindings[20], (Flow) bindings[4], (Flow) bindings[19],
        (NetworkImageView) bindings[1], (RoundImageView) bindings[8], (ImageView) bindings[6],
        (RoundImageView) bindings[7], (RecyclerView) bindings[14], (TextView) bindings[23],
        (TextView) bindings[15], (TextView) bindings[29], (TextView) bindings[18],
        (TextView) bindings[16], (TextView) bindings[17], (TextView) bindings[27],
        (TextView) bindings[22], (TextView) bindings[31], (TextView) bindings[21],
        (TextView) bindings[28], (TextView) bindings[9], (TextView) bindings[11],
        (TextView) bindings[26], (TextView) bindings[24], (TextView) bindings[12],
        (TextView) bindings[10], (TextView) bindings[13], (View) bindings[2],
        // The call screen's own names for the same views (VideoCallFragment reads these).
        (Flow) bindings[4], (ImageView) bindings[6], (FrameLayout) bindings[5], (View) bindings[2],
        (RoundImageView) bindings[7], (RoundImageView) bindings[8], (TextView) bindings[9],
        (TextView) bindings[26], (TextView) bindings[10], (TextView) bindings[11], (View) bindings[23],
        (TextView) bindings[12], (View) bindings[1], (TextView) bindings[21], (TextView) bindings[24],
        (TextView) bindings[13], (RecyclerView) bindings[14], (View) bindings[16], (View) bindings[17],
        (TextView) bindings[18], (Flow) bindings[19], (TextView) bindings[27], (TextView) bindings[27],
        (Flow) bindings[20], (TextView) bindings[31], (RoundImageView) bindings[7], (FrameLayout) bindings[3],
        (TextView) bindings[28], (View) bindings[29], (TextView) bindings[15]);
    ImageView imageView = (ImageView) bindings[30];
    // Clears the tag on clProfile after mapping.
    this.clProfile.setTag(null);
    // Stores this binding on the root view under a fixed key so it can be fetched from the view
    // later.
    _root.setTag(2131296560, this);
    // Sets the dirty flag and schedules the first rebind, so executeBindings runs later rather
    // than inside the constructor.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    // The lock guards mDirtyFlags because invalidation may come from a different thread than the
    // rebind pass that reads and clears it.
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
