/*
 * Binds a layout with two lists to ListBaseBinding. mapBindings gathers five views, three of them
 * become the top list, bottom list and empty text, and the root is tagged with this binding. A
 * first rebind is requested, and executeBindings only clears the flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public final class ListPairBinding extends ListBaseBinding {

    /**
     * Four ids fill slots 1 to 4; slot 3 is collected but not used.
     */
    public static final SparseIntArray viewIdMap =
            new SparseIntArray();

    static {
        viewIdMap.put(2131297429, 1);
        viewIdMap.put(2131297081, 2);
        viewIdMap.put(2131297575, 3);
        viewIdMap.put(2131297085, 4);
    }

    public ListPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private ListPairBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes topList, and therefore also top_list and recyclerView; slot 4 becomes
        // bottomList and slot 1 emptyText.
        super(bindingComponent, root
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
                );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);

        // tag the root view with this binding
        root.setTag(2131296560, this);
        // Setting the flags to 0x1 here marks one pending rebind.
        invalidateAll();
    }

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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
