/*
 * Maps the rating dialog's layout, checks the types of the two buttons, tags the root and runs an
 * empty rebind cycle. EmptyBaseBinding takes only the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bs.chat.R;

/**
 * Binding of the call rating (dialog_rating, root tag layout/evaluate_df_0): the good and bad
 * buttons are clicked by id, so no field holds them.
 */
public final class EvaluateDfBindingImpl extends EmptyBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rate_good, 1);
        sViewsWithIds.put(R.id.rate_bad, 2);
    }

    public long mDirtyFlags = -1;

    public EvaluateDfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, rate_good at 1 and rate_bad at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EvaluateDfBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // EmptyBaseBinding receives no views, so the buttons are reached only through their ids.
        super(bindingComponent, root);
        // the casts only check the view types
        TextView goodText = (TextView) bindings[1];
        TextView badText = (TextView) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        // Starts with a rebind pending; executeBindings then just clears the flag.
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
        // No variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so a field change never triggers a rebind.
        return false;
    }
}
