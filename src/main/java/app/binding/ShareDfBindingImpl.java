/*
 * Maps the share sheet's inflated layout onto TripleDividerBinding's three divider views and binds
 * no data. The public constructor gathers the views by id. The private constructor casts them into
 * the superclass and tags the root with this binding, so a lookup of the root's binding returns
 * this object. The dirty-flag methods only mark and clear a rebind that sets nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.bs.chat.R;

/**
 * Binding of layout share_df (root tag layout/share_df_0): the share sheet, as TripleDividerBinding
 * names its views; its share targets are found by id (ShareDialogFragment's clickable ids).
 */
public final class ShareDfBindingImpl extends TripleDividerBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.share_top_divider, 1);
        sViewsWithIds.put(R.id.share_middle_divider, 2);
        sViewsWithIds.put(R.id.share_bottom_divider, 3);
    }

    public long dirtyFlags = -1L;

    public ShareDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ShareDfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to View, the widest type, so any view class at these ids fits. The
        // array index must match the value put in sViewsWithIds: for example, share_middle_divider
        // maps to 2 and is read from bindings[2].
        super(bindingComponent, root,
                (View) bindings[1], // share_top_divider
                (View) bindings[2], // share_middle_divider
                (View) bindings[3]); // share_bottom_divider
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
