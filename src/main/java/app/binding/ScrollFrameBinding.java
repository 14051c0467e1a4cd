/*
 * Binds a FrameLayout-rooted layout with a ScrollView, a LinearLayout and two labels. They are
 * mapped by id into five slots and passed to ScrollContentBinding, and the rebind pass only clears
 * the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class ScrollFrameBinding extends ScrollContentBinding {
  public static final SparseIntArray sViewIds;

  static {
    sViewIds = new SparseIntArray();
    // Four ids fill slots 1 to 4, and the FrameLayout root is slot 0.
    sViewIds.put(2131297135, 1);
    sViewIds.put(com.bs.chat.R.id.ll_content, 2);
    sViewIds.put(2131297435, 3);
    sViewIds.put(2131297630, 4);
  }

  public long mDirtyFlags = -1L;

  public ScrollFrameBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewIds));
  }

  private ScrollFrameBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 2 is the content LinearLayout and slot 1 the ScrollView. tvSubmit receives null, so
    // this binding has no submit label and callers must check before using it.
    super(_bindingComponent, _root, (LinearLayout) bindings[2], (ScrollView) bindings[1],
        (TextView) bindings[3], (TextView) bindings[4], null);
    ((FrameLayout) bindings[0]).setTag(null);
    _root.setTag(2131296560, this);
    // Marks bit 1 and schedules the first rebind.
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
