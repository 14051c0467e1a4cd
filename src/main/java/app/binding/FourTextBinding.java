/*
 * Binds a five-slot layout with a ConstraintLayout root and four text views, but none of those
 * views reach a field, because EmptyBaseBinding receives only the component and root. The binding
 * holds no data, so its flag cycle (set to 1 by invalidateAll, cleared by executeBindings) only
 * drives hasPendingBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

public final class FourTextBinding extends EmptyBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297641, 1);
        sViewsWithIds.put(R.id.tv_content, 2);
        sViewsWithIds.put(2131297531, 3);
        sViewsWithIds.put(2131297504, 4);
    }

    /**
     * The int literal -1 widens to a long with all bits set, the same value as -1L in the sibling
     * bindings.
     */
    public long mDirtyFlags = -1;

    public FourTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and the four keyed text views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FourTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up, so none of the four text views is kept in a field of this
        // binding.
        super(bindingComponent, root);
        // the casts only check the view types
        TextView contentText = (TextView) bindings[2];
        TextView lowerRightText = (TextView) bindings[4];
        TextView rightText = (TextView) bindings[3];
        TextView headerText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        // Marks the binding dirty and requests a rebind; executeBindings then only clears the
        // flag.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
