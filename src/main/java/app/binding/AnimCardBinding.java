/*
 * Binds a layout holding an animation player, an SVGA image view and a network image to the fields
 * of AnimPlayerBaseBinding, with no variables and no data. The public constructor has mapBindings
 * fill a four-slot view array. The private constructor casts those slots into the base fields and
 * then calls invalidateAll. After that, executeBindings only clears the single dirty bit.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;

public final class AnimCardBinding extends AnimPlayerBaseBinding {

    /**
     * Starts at -1 with every bit set, so the binding reports pending work even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    public long mDirtyFlags = -1;

    /**
     * Maps three view ids to slots 1 to 3. The count of 4 given to mapBindings keeps slot 0 for
     * the root ConstraintLayout.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131296890, 1);
        sViewsWithIds.put(2131296871, 2);
        sViewsWithIds.put(2131296362, 3);
    }

    public AnimCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped from the layout before the superclass is set up.
    private AnimCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is reversed against the parameter order: slot 3 becomes animPlayer, slot
        // 2 svgaView and slot 1 contentIcon. If the layout puts another view type at a slot, its
        // cast throws ClassCastException.
        super(bindingComponent, root, (AnimView) bindings[3], (SVGAImageView) bindings[2], (NetworkImageView) bindings[1]);
        final androidx.constraintlayout.widget.ConstraintLayout binding_0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        binding_0.setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // A pass only resets the flag, since no view takes bound data.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
