/*
 * Binds a ConstraintLayout-rooted panel with a seek bar, a second ConstraintLayout and several
 * labels. The constructor maps 11 ids into a 12-slot array and hands nine of the views to
 * SeekBarBinding. No variables are declared, so executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class VoiceCallBinding extends SeekBarBinding {
  public static final SparseIntArray sViewIds;

  static {
    // Slots 1 to 11 come from these ids, and slot 0 is the root.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131297644, 1);
    sViewIds.put(2131296504, 2);
    sViewIds.put(2131297575, 3);
    sViewIds.put(2131297479, 4);
    sViewIds.put(2131296520, 5);
    sViewIds.put(2131297149, 6);
    sViewIds.put(2131297430, 7);
    sViewIds.put(2131297449, 8);
    sViewIds.put(2131297572, 9);
    sViewIds.put(2131297550, 10);
    sViewIds.put(2131297573, 11);
  }

  public long mDirtyFlags = -1L;

  public VoiceCallBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 12, null, sViewIds));
  }

  private VoiceCallBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Superclass parameters receive slots 2, 6, 7, 8, 4, 10, 9, 11 and 1 in that order. The seven
    // TextView arguments share one type, so a mix-up in this order still compiles.
    super(_bindingComponent, _root, (ConstraintLayout) bindings[2], (SeekBar) bindings[6],
        (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[4],
        (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[11],
        (TextView) bindings[1]);
    ConstraintLayout clTrans = (ConstraintLayout) bindings[5];
    TextView tvForecaseResultTitle = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Stores the binding on the root view for later lookup.
    _root.setTag(2131296560, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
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
