/*
 * Binds a user row with ten id-mapped views under a ConstraintLayout root and passes them to
 * ProfileBaseBinding in its parameter order, which differs from slot order. Slot 2 is mapped from
 * a raw resource id and becomes genderIcon. No variables exist: invalidateAll sets bit 0x1 in the
 * constructor, and executeBindings clears it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import app.widget.BadgeView;
import app.widget.RoundImageView;

public final class UserItemBinding extends ProfileBaseBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id fixes the slot its view takes; slot 2 uses a raw resource id and the others R
        // constants.
        sViewsWithIds.put(R.id.avatar_layout, 1);
        sViewsWithIds.put(2131296854, 2);
        sViewsWithIds.put(R.id.iv_online, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.vip_level_layout, 5);
        sViewsWithIds.put(R.id.iv_gender, 6);
        sViewsWithIds.put(R.id.iv_level, 7);
        sViewsWithIds.put(R.id.tv_age, 8);
        sViewsWithIds.put(R.id.tv_sign, 9);
        sViewsWithIds.put(R.id.iv_vip_level, 10);
    }


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public UserItemBinding(DataBindingComponent component, View view) {
        // Size 11 holds the root plus slots 1 to 10.
        this(component, view, mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private UserItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The fields receive slots in this order: avatarImage 10, avatar 1, levelIcon 3,
        // badgeImage 7, onlineIcon 6, genderIcon 2, nameText 8, ageText 4, signatureText 9 and
        // vipLayout 5.
        super(component, view,
                (ImageView) bindings[10], //iv_vip_level
                (RoundImageView) bindings[1], //avatar_layout
                (ImageView) bindings[3], //iv_online
                (ImageView) bindings[7], //iv_level
                (ImageView) bindings[6], //iv_gender
                (ImageView) bindings[2],
                (TextView) bindings[8], //tv_age
                (TextView) bindings[4], //tv_name
                (TextView) bindings[9], //tv_sign
                (BadgeView) bindings[5]); //vip_level_layout
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the binding on the root lets later lookups on the view reuse this instance.
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }





    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 keeps hasPendingBindings true until the scheduled pass clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
