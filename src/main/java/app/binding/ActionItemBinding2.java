/*
 * Binds one inflated item layout with a single round image view. The public constructor lets
 * mapBindings collect the views into an array, the private one hands slot 1 to the base class, and
 * the root is tagged with this binding. It then asks for a first rebind. The layout has no
 * variables or observed fields, so a rebind only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ActionItemBinding2 extends AvatarBaseBinding {

    /**
     * Maps a view id to its index in the array that mapBindings fills; the array has 2 entries, so
     * index 1 is the only one listed here.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131296819, 1);
    }

    public ActionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 passed here is the array size and must be greater than every index used below, or
        // the cast in the private constructor would read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    private ActionItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (app.widget.RoundImageView) bindings[1]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // Field initializers ran just after super(), so dirtyFlags is all ones here; this call
        // narrows it to 0x1 and keeps hasPendingBindings true until the first executeBindings.
        invalidateAll();
    }

    /**
     * Reports true whenever any dirty bit is set, including right after construction.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    /**
     * Always returns false, since this layout declares no variables to accept.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
