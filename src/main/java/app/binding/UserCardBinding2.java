/*
 * Binds a ten-slot layout rooted in a FrameLayout. It casts nine mapped views (a RoundImageView,
 * four ImageViews, three TextViews and a BadgeView) and passes all of them up to
 * UserProfileBinding. After the root is tagged with the binding, invalidateAll marks it dirty.
 * executeBindings only clears mDirtyFlags, so this class writes no user data into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public final class UserCardBinding2 extends UserProfileBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131296854, 2);
        sViewsWithIds.put(com.bs.chat.R.id.iv_online, 3);
        sViewsWithIds.put(com.bs.chat.R.id.tv_name, 4);
        sViewsWithIds.put(com.bs.chat.R.id.tv_sex, 5);
        sViewsWithIds.put(com.bs.chat.R.id.vip_level_layout, 6);
        sViewsWithIds.put(2131296853, 7);
        sViewsWithIds.put(2131296836, 8);
        sViewsWithIds.put(2131297417, 9);
    }

    public long mDirtyFlags;

    public UserCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Ten slots: the nine mapped ids at indexes 1 to 9 plus the root at 0.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
    }

    private UserCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The parent arguments are, in order, index 1, then 3 (iv_online), 8, 7 and 2, then 9, 4
        // (tv_name), 5 (tv_sex) and 6 (vip_level_layout). This differs from the map order, so a
        // change to either side must keep the indexes matched.
        super(bindingComponent, rootView, (RoundImageView) bindings[1], (ImageView) bindings[3], (ImageView) bindings[8],
                (ImageView) bindings[7], (ImageView) bindings[2], (TextView) bindings[9], (TextView) bindings[4],
                (TextView) bindings[5], (BadgeView) bindings[6]);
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
