/*
 * Maps the two text views of a phrase row into TwoTextBinding and keeps an empty rebind cycle, as
 * the layout binds no variables.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bs.chat.R;

/**
 * A text phrase's row: delete in slot 1 (the title, hidden for status 1), the phrase in slot 2.
 */
public final class FrequentPhrasesTextLayoutBindingImpl extends TwoTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.phrase_text, 2);
    }

    public long mDirtyFlags = -1L;

    public FrequentPhrasesTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at 0, delete at 1 and phrase_text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FrequentPhrasesTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 goes to TwoTextBinding's first text view and slot 2 to its second; swapping them
        // still compiles but swaps delete and phrase.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root as a view tag.
        root.setTag(2131296560, this);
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
            // Pending from invalidateAll until executeBindings clears the flag to 0.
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
        // Every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no rebind follows a field change.
        return false;
    }
}
