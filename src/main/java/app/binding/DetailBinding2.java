/*
 * Maps a nine-slot layout onto CallInfoBaseBinding and binds no data afterward. The public
 * constructor has mapBindings fill slots 1 to 8 by view id, and the private constructor hands
 * eight of those views to the base class. executeBindings only clears the flag that invalidateAll
 * raised.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ContactStatusView;
import app.widget.RoundImageView;
import com.bs.chat.R;

public final class DetailBinding2 extends CallInfoBaseBinding {
    /**
     * Keys view ids to slots 1 to 8; slot 0 is not in the table and is cast to the root
     * ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131297535, 2);
        sViewsWithIds.put(2131297682, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(2131297540, 5);
        sViewsWithIds.put(2131297719, 6);
        sViewsWithIds.put(2131297555, 7);
        sViewsWithIds.put(2131297659, 8);
    }

    /**
     * The field is -1 until construction ends. invalidateAll then sets it to 1, and
     * hasPendingBindings reports true until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public DetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private DetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes root first and bindingComponent seventh. The slots go to it
        // out of order (6, 4, 7, 8, 3, then 1 and 2), and slot 5 is kept outside the base class.
        super(root, (View) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8],
                (TextView) bindings[3], bindingComponent, (RoundImageView) bindings[1], (ContactStatusView) bindings[2]);
        // the cast only checks the view type
        TextView secondaryText = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables or observed fields, so clearing the flag is the whole rebind.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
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
        // Returns false for every variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
