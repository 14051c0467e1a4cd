/*
 * Binds a scrolling detail layout whose root is a ScrollView. mapBindings gathers 12 views, but
 * only the text view in slot 4 reaches TextBaseBinding, and the root is tagged with this binding.
 * A first rebind is requested. executeBindings only clears the flags, because there are no
 * variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class DetailScrollBinding extends TextBaseBinding {

    /**
     * Eleven ids fill slots 1 to 11; apart from slot 4, the views are located but not kept in any
     * field.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131297394, 1);
        viewIdMap.put(2131297558, 2);
        viewIdMap.put(2131297517, 3);
        viewIdMap.put(2131297628, 4);
        viewIdMap.put(2131297361, 5);
        viewIdMap.put(2131297555, 6);
        viewIdMap.put(2131297399, 7);
        viewIdMap.put(2131297416, 8);
        viewIdMap.put(2131297681, 9);
        viewIdMap.put(2131297359, 10);
        viewIdMap.put(2131297512, 11);
    }

    public DetailScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // An array of 12 is needed because the largest index is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIdMap));
    }

    private DetailScrollBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 is the single view passed to the base class; the others stay only in the
        // discarded array.
        super(bindingComponent, root
                , (android.widget.TextView) bindings[4]
                );
        ((android.widget.ScrollView) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // The initial -1 has every bit set, the same as all ones; this call lowers it to 0x1.
        invalidateAll();
    }

    /**
     * This is true from construction until the first executeBindings and after each invalidateAll.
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
    public long dirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
