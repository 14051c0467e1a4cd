/*
 * Binds a two-slot layout rooted in a FrameLayout and hands its one mapped TextView to
 * SingleTextBinding2. It tags the root with itself and calls invalidateAll. The rebind that
 * follows reaches executeBindings, which only resets mDirtyFlags to 0 because no variables or
 * observed fields are declared.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public final class TextHolderBinding extends SingleTextBinding2 {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297518, 1);
    }

    public long mDirtyFlags;

    public TextHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Two slots: the root at index 0 and the single TextView id at index 1.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 2, null, sViewsWithIds));
    }

    private TextHolderBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[1]);
        // Set to all bits first, then narrowed to 1 by invalidateAll; both values are nonzero, so
        // the binding counts as pending throughout construction.
        mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
