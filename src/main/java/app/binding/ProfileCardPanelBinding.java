/*
 * Binds a ConstraintLayout-rooted card layout. The public constructor maps eight ids into slots 1
 * to 8 of a nine-slot array. The private one casts each slot to the type ProfileCardBinding
 * expects, clears the root's plain tag, tags the root with this binding and marks it dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

import app.widget.BubbleLayout;
import app.widget.RoundImageView;
import app.widget.StatusWidget;

public final class ProfileCardPanelBinding extends ProfileCardBinding {
  /**
   * Slot numbers here decide which field each view lands in: slot 1 becomes premiumView, 2
   * headerView, 3 footerPanel, 4 contentPanel, 5 messageNoticeView, 6 closeButton, 7 nameView and
   * 8 numberView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131297638, 1);
    sViewsWithIds.put(2131296810, 2);
    sViewsWithIds.put(R.id.ll_content, 3);
    sViewsWithIds.put(2131296799, 4);
    sViewsWithIds.put(2131297593, 5);
    sViewsWithIds.put(2131296877, 6);
    sViewsWithIds.put(2131297439, 7);
    sViewsWithIds.put(2131297567, 8);
  }

  /**
   * Non-zero at construction, so hasPendingBindings returns true until executeBindings runs.
   */
  public long dirtyFlags = -1;

  public ProfileCardPanelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ProfileCardPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (BubbleLayout) bindings[4], (RoundImageView) bindings[2],
        (ImageView) bindings[6], (LinearLayout) bindings[3], (TextView) bindings[7],
        (TextView) bindings[8], (StatusWidget) bindings[5], (TextView) bindings[1]);
    ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
    mboundView0.setTag(null);

    // tag the root view so the binding can be found from it
    root.setTag(2131296560, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Resets the flag only; no view is updated.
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
        // Returns false for any id, so the binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
