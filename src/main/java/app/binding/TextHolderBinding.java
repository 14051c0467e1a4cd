package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with a FrameLayout root and one TextView at index 1 passed to SingleTextBinding2.
 */
public final class TextHolderBinding extends SingleTextBinding2 {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297518, 1);
    }

    public long mDirtyFlags;

    public TextHolderBinding(androidx.databinding.c bindingComponent, View rootView) {
        // 2 counts the root at index 0 and the one mapped view.
        this(bindingComponent, rootView, ViewDataBinding.z(rootView, 2, sViewsWithIds));
    }

    private TextHolderBinding(androidx.databinding.c bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (TextView) bindings[1]);
        mDirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            // Nonzero means pending; u() writing 0 makes this return false, and x() leaves it at
            // 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
