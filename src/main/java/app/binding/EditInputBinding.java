/*
 * Binds a five-slot layout rooted in a ConstraintLayout: a Button and two EditTexts go to
 * ButtonEditTextsBinding, while an ImageView is only cast. The binding stores itself on the root
 * view and marks itself dirty. A later executeBindings only resets mDirtyFlags, so this class
 * pushes no text or state into the inputs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class EditInputBinding extends ButtonEditTextsBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296873, 1);
        sViewsWithIds.put(2131296624, 2);
        sViewsWithIds.put(2131296618, 3);
        sViewsWithIds.put(2131296428, 4);
    }

    public long mDirtyFlags;

    public EditInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // The count 5 is the four mapped ids plus slot 0 for the root layout.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private EditInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The parent arguments are, in order, index 4 as the Button, then index 3 and index 2 as
        // EditTexts, the reverse of their order in the map.
        super(bindingComponent, rootView, (Button) bindings[4], (EditText) bindings[3], (EditText) bindings[2]);
        // view in the layout that the binding keeps no field for
        ImageView imageView = (ImageView) bindings[1];
        mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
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
