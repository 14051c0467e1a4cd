/*
 * Binds a thirty-three-slot detail layout with no variables. mapBindings fills slots 1 to 32 from
 * the id table, and the root FrameLayout sits in slot 0. The private constructor passes thirty-one
 * views to the detail base class, leaving only the barrier for a local type check. Dirty state
 * works as in the other bindings: invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reads it under this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.BadgeView;
import app.widget.RoundImageView;
import app.widget.TouchTrackingConstraintLayout;

public final class ProfileDetailBinding3 extends AbstractDetailBinding {
    /**
     * Keys mix literal ints with R constants; each key maps to one slot from 1 to 32.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131296810, 1);
        sViewsWithIds.put(2131297528, 2);
        sViewsWithIds.put(com.bs.chat.R.id.tv_sex, 3);
        sViewsWithIds.put(2131296854, 4);
        sViewsWithIds.put(com.bs.chat.R.id.vip_level_layout, 5);
        sViewsWithIds.put(2131296875, 6);
        sViewsWithIds.put(2131297392, 7);
        sViewsWithIds.put(2131296769, 8);
        sViewsWithIds.put(2131297407, 9);
        sViewsWithIds.put(com.bs.chat.R.id.tv_content, 10);
        sViewsWithIds.put(2131296519, 11);
        sViewsWithIds.put(2131296662, 12);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo1, 13);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo2, 14);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo3, 15);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo4, 16);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo5, 17);
        sViewsWithIds.put(com.bs.chat.R.id.iv_photo6, 18);
        sViewsWithIds.put(com.bs.chat.R.id.iv_play_icon, 19);
        sViewsWithIds.put(2131297638, 20);
        sViewsWithIds.put(2131297421, 21);
        sViewsWithIds.put(2131297505, 22);
        sViewsWithIds.put(2131296498, 23);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head5, 24);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head4, 25);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head3, 26);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head2, 27);
        sViewsWithIds.put(com.bs.chat.R.id.iv_head1, 28);
        sViewsWithIds.put(2131296393, 29);
        sViewsWithIds.put(2131297506, 30);
        sViewsWithIds.put(com.youth.banner.R.id.line1, 31);
        sViewsWithIds.put(2131297112, 32);
    }

    public long mDirtyFlags = -1;

    public ProfileDetailBinding3(DataBindingComponent bindingComponent, View root) {
        // Size 33 covers slot 0 plus slots 1 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, null, sViewsWithIds));
    }

    private ProfileDetailBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is set by the base constructor, not by slot: iv_head1 in slot 28 is the sixth
        // argument and iv_head5 in slot 24 the tenth, so the five head images run in reverse slot
        // order, while iv_photo1 to iv_photo6 in slots 13 to 18 run forward.
        super(bindingComponent, root
                , (TouchTrackingConstraintLayout) bindings[23]
                , (ConstraintLayout) bindings[11]
                , (Flow) bindings[12]
                , (ImageView) bindings[8]
                , (RoundImageView) bindings[1]
                , (RoundImageView) bindings[28]
                , (RoundImageView) bindings[27]
                , (RoundImageView) bindings[26]
                , (RoundImageView) bindings[25]
                , (RoundImageView) bindings[24]
                , (RoundImageView) bindings[13]
                , (RoundImageView) bindings[14]
                , (RoundImageView) bindings[15]
                , (RoundImageView) bindings[16]
                , (RoundImageView) bindings[17]
                , (RoundImageView) bindings[18]
                , (ImageView) bindings[19]
                , (ImageView) bindings[4]
                , (TextView) bindings[6]
                , (View) bindings[31]
                , (RecyclerView) bindings[32]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[21]
                , (TextView) bindings[10]
                , (TextView) bindings[22]
                , (TextView) bindings[30]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[20]
                , (BadgeView) bindings[5]
        );
        // the barrier has no field in the base binding and is only type-checked
        Barrier barrier = (Barrier) bindings[29];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding as a keyed tag on the root view.
        root.setTag(2131296560, this);
        // Leaves a rebind pending; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so this pass only clears the flag; repeated calls just store 0
            // again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id because the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never reported.
        return false;
    }
}
