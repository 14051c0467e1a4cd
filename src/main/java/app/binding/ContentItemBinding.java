/*
 * Binds a seven-slot layout whose root is a FrameLayout and passes six mapped views up to
 * ListFooterBinding. After tagging the root with the binding it calls invalidateAll, which sets
 * the dirty bit and asks for a rebind. executeBindings then only clears the bit, because
 * setVariable and onFieldChange accept nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ContentItemBinding extends ListFooterBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 1);
        sViewsWithIds.put(2131296840, 2);
        sViewsWithIds.put(2131297641, 3);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 4);
        sViewsWithIds.put(2131297638, 5);
        sViewsWithIds.put(2131297647, 6);
    }

    public long mDirtyFlags;

    public ContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Seven slots: index 0 for the root and 1 to 6 for the six ids in sViewsWithIds.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private ContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Index 2 becomes footerIcon, 4 (tv_content) becomes titleView, 5 becomes subtitleView, 3
        // becomes countView, 6 becomes timeView and 1 (ll_content) becomes dividerView. The local
        // contentLayout below is that same index-1 object, already passed up as dividerView.
        super(bindingComponent, rootView, (RoundImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[3], (TextView) bindings[6], (ConstraintLayout) bindings[1]);
        // view in the layout that the binding keeps no field for
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[1];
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
