/*
 * Binds a LinearLayout-rooted input bar and passes its edit field, image and label to
 * InputBarBinding3. The view ids are mapped once into a five-slot array, and the empty rebind just
 * clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class InputBarBinding4 extends InputBarBinding3 {
  public static final SparseIntArray sViewIds;

  static {
    // Four ids occupy slots 1 to 4, and the root takes slot 0.
    sViewIds = new SparseIntArray();
    sViewIds.put(2131297443, 1);
    sViewIds.put(2131296620, 2);
    sViewIds.put(2131296785, 3);
    sViewIds.put(2131297429, 4);
  }

  public long mDirtyFlags = -1L;

  public InputBarBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 5, null, sViewIds));
  }

  private InputBarBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // Slot 2 is cast to EditText, slot 3 to ImageView and slot 4 to TextView. Each id must name a
    // view of that kind, or construction throws ClassCastException.
    super(_bindingComponent, _root, (EditText) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[4]);
    TextView tvStatus = (TextView) bindings[1];
    ((LinearLayout) bindings[0]).setTag(null);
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
        // Non-zero until executeBindings runs, whichever bit set it.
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
