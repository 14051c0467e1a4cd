/*
 * Binds a layout whose root ConstraintLayout holds one Banner, which it hands to
 * BannerBaseBinding; there are no variables or expressions, so a binding pass only clears the
 * dirty mask. The public constructor gathers the views through mapBindings, and the private one
 * casts them and registers the binding on the root. The constructor then calls invalidateAll,
 * which schedules one rebind; hasPendingBindings reports true until executeBindings resets the
 * mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;
import com.youth.banner.Banner;

public final class BannerBinding extends BannerBaseBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 of the array returned by mapBindings receives the view with R.id.banner; slot 0
        // is always the root.
        sViewsWithIds.put(R.id.banner, 1);
    }


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public BannerBinding(DataBindingComponent component, View view) {
        // Array size 2 covers the root at slot 0 and the banner at slot 1.
        this(component, view, mapBindings(component, view, 2, null, sViewsWithIds));
    }

    private BannerBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (Banner) bindings[1]); //banner
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding on the root lets later lookups on that view
        // return this instance instead of building a new one.
        view.setTag(R.id.dataBinding, this);


        // The field initializer has already run, so this replaces the all-ones start value with
        // 0x2 before the first pass.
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
            dirtyFlags = 0x2L;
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
