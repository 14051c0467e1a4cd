/*
 * Binds a gift message row whose root ConstraintLayout holds an avatar, a text view and a
 * NetworkImageView. The avatar and the text go to GiftMessageBaseBinding, while the gift image is
 * cast only to check its type and is not stored. With no variables, executeBindings just clears
 * the mask that invalidateAll set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public final class GiftMessageBinding2 extends GiftMessageBaseBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These slot numbers are the indexes the constructor reads: 1 for the avatar, 2 for the
        // text and 3 for the gift image.
        sViewsWithIds.put(R.id.avatar_layout, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(R.id.iv_gift, 3);
    }


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public GiftMessageBinding2(DataBindingComponent component, View view) {
        // Size 4 fits the root plus the three listed views.
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private GiftMessageBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // If the view at any slot is of another class, these casts throw ClassCastException while
        // the binding is being built.
        super(component, view,
                (RoundImageView) bindings[1], //avatar_layout
                (TextView) bindings[2]); //tv_content
        // iv_gift has no field; the cast only checks its type
        NetworkImageView giftImage = (NetworkImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The binding is registered on the root only after every cast has succeeded.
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
            // Bit 0x1 is the only flag this binding uses.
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
