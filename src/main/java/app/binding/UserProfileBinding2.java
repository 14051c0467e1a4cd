/*
 * Binds a fourteen-slot profile layout rooted in a ConstraintLayout: thirteen views are found by
 * id, twelve go up to ProfileHeaderBinding's fields, and one ConstraintLayout is only cast. The
 * constructor then tags the root and calls invalidateAll, setting mDirtyFlags to 1 and requesting
 * a rebind. executeBindings merely resets the flag, so this class writes nothing into these views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public final class UserProfileBinding2 extends ProfileHeaderBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296529, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(2131296854, 3);
        sViewsWithIds.put(com.bs.chat.R.id.iv_online, 4);
        sViewsWithIds.put(com.bs.chat.R.id.tv_name, 5);
        sViewsWithIds.put(com.bs.chat.R.id.vip_level_layout, 6);
        sViewsWithIds.put(2131296853, 7);
        sViewsWithIds.put(2131296836, 8);
        sViewsWithIds.put(2131297392, 9);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head1, 10);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head2, 11);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head3, 12);
        sViewsWithIds.put(2131296769, 13);
    }

    public long mDirtyFlags;

    public UserProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Fourteen slots: the root at 0 and the thirteen mapped ids at 1 to 13.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 14, null, sViewsWithIds));
    }

    private UserProfileBinding2(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Fields are filled by index: coverImage from 13, followButton from 2, chatButton from 10
        // (iv_head1), giftButton from 11 (iv_head2), shareButton from 12 (iv_head3), vipIcon from
        // 4 (iv_online), levelIcon from 8, onlineIcon from 7, genderIcon from 3, nameView from 9,
        // ageView from 5 (tv_name) and vipLevelLayout from 6. Index 1 is cast to ConstraintLayout
        // into a local and dropped, so only its type check has an effect.
        super(bindingComponent, rootView, (ImageView) bindings[13], (RoundImageView) bindings[2],
                (RoundImageView) bindings[10], (RoundImageView) bindings[11], (RoundImageView) bindings[12],
                (ImageView) bindings[4], (ImageView) bindings[8], (ImageView) bindings[7], (ImageView) bindings[3],
                (TextView) bindings[9], (TextView) bindings[5], (BadgeView) bindings[6]);
        // view in the layout that the binding keeps no field for
        ConstraintLayout headerLayout = (ConstraintLayout) bindings[1];
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
