package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public final class ProfileItemBinding extends EmptyStateBinding {

    /**
     * Eleven ids fill slots 1 to 11, hence 12 slots. Slot 0 is the root FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        // This id also appears in other bindings' maps. Each map is used against its own root, so
        // they do not clash.
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131296854, 2);
        sViewsWithIds.put(com.bs.chat.R.id.iv_online, 3);
        sViewsWithIds.put(com.bs.chat.R.id.tv_name, 4);
        sViewsWithIds.put(com.bs.chat.R.id.tv_sex, 5);
        sViewsWithIds.put(com.bs.chat.R.id.vip_level_layout, 6);
        sViewsWithIds.put(2131296853, 7);
        sViewsWithIds.put(2131296836, 8);
        sViewsWithIds.put(2131297392, 9);
        sViewsWithIds.put(com.bs.chat.R.id.tv_intimacy, 10);
        sViewsWithIds.put(2131296786, 11);
    }

    public ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Growing sViewsWithIds needs this 12 raised to one above the new highest slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ProfileItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent keeps no views, so the layout's views are reached only through the array
        // here.
        super(bindingComponent, root);
        // Checks the types of the mapped views that are not kept in fields.
        ImageView view11 = (ImageView) bindings[11];
        RoundImageView view1 = (RoundImageView) bindings[1];
        ImageView view3 = (ImageView) bindings[3];
        ImageView view8 = (ImageView) bindings[8];
        ImageView view7 = (ImageView) bindings[7];
        ImageView view2 = (ImageView) bindings[2];
        TextView view9 = (TextView) bindings[9];
        TextView view10 = (TextView) bindings[10];
        TextView view4 = (TextView) bindings[4];
        TextView view5 = (TextView) bindings[5];
        BadgeView view6 = (BadgeView) bindings[6];
        ((FrameLayout) bindings[0]).setTag(null);
        // Marks the root view as bound to this binding.
        root.setTag(2131296560, this);
        // Sets 0x1 so w() reports pending work until the first u().
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No variables are bound, so clearing the flags is all an update does.
            mDirtyFlags = 0;
        }
    }

    /**
     * This is used to check if the binding object has any marked flags.
     * If any flags are set, it means we have unrendered changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is used to mark all the flags, in case we want to re-render
     * every field.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
