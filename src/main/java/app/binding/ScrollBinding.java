/*
 * Binds a layout whose root is a ScrollView rather than a ConstraintLayout; the root holds an
 * image view and a round avatar, which go to ScrollBaseBinding. The table puts the avatar at slot
 * 1 and the image at slot 2. No variables exist, so executeBindings only clears the flag that
 * invalidateAll set in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import app.widget.RoundImageView;

public final class ScrollBinding extends ScrollBaseBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.image, 2);
    }


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public ScrollBinding(DataBindingComponent component, View view) {
        // Size 3 holds the root and the two listed views.
        this(component, view, mapBindings(component, view, 3, null, sViewsWithIds));
    }

    private ScrollBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order and parameter order differ: slot 2 goes in first as imageView, and slot 1
        // second as avatar.
        super(component, view,
                (ImageView) bindings[2], //image
                (RoundImageView) bindings[1]); //avatar
        ((ScrollView) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets later lookups on the root find this instance
        // instead of building a new one.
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
            // The single flag 0x1 stands for the first, and only, binding pass.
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
