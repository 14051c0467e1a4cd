/*
 * Binds a twelve-slot layout with a ScrollView root to EditListBinding, passing two edit fields, a
 * round image, a list and two labels. Five other views are left out of every field. No data is
 * bound; the dirty flag only marks the span between invalidateAll and the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.RoundImageView;

public final class ScrollEditBinding extends EditListBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Keys eleven view ids to slots 1 to 11; slot 0 is cast to the ScrollView root.
        sViewsWithIds.put(2131296621, 1);
        sViewsWithIds.put(2131297566, 2);
        sViewsWithIds.put(2131297529, 3);
        sViewsWithIds.put(2131297528, 4);
        sViewsWithIds.put(2131297484, 5);
        sViewsWithIds.put(2131296810, 6);
        sViewsWithIds.put(2131297435, 7);
        sViewsWithIds.put(2131296620, 8);
        sViewsWithIds.put(2131297637, 9);
        sViewsWithIds.put(2131297081, 10);
        sViewsWithIds.put(2131296437, 11);
    }

    public long mDirtyFlags = -1L;

    public ScrollEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 and the eleven keyed views at 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private ScrollEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives slot 8 as inputTitle, slot 1 as inputBody, slot 6 as actionView,
        // slot 10 as itemList, slot 4 as labelFirst and slot 9 as labelSecond. EditListBinding
        // also stores inputTitle as etInput, so slot 8 is reachable under both names.
        super(bindingComponent, root, (EditText) bindings[8], (EditText) bindings[1], (RoundImageView) bindings[6],
                (RecyclerView) bindings[10], (TextView) bindings[4], (TextView) bindings[9]);
        // the casts only check the view types
        Button submitButton = (Button) bindings[11];
        TextView footerText = (TextView) bindings[7];
        TextView noteText = (TextView) bindings[5];
        TextView captionText = (TextView) bindings[3];
        TextView headerText = (TextView) bindings[2];
        ((ScrollView) bindings[0]).setTag(null);
        // Stores this binding on root under a keyed tag, which is held separately from the plain
        // tag just cleared.
        root.setTag(2131296560, this);
        // This call comes last, after the base class has every view.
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
        // Returns false for any variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
