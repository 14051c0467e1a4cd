/*
 * Binds a search bar: the EditText and the hint TextView go to EditTextBinding, and a third
 * TextView, mapped by a raw resource id, is cast only to check its type. There are no variables or
 * expressions, so the only state is the dirty mask, which invalidateAll sets to 0x1 in the
 * constructor and executeBindings resets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

public final class SearchBarBinding2 extends EditTextBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // This slot is filled from a numeric resource id; the cast in the constructor requires
        // that view to be a TextView.
        sViewsWithIds.put(2131297435, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.search_hint, 3);
    }


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public SearchBarBinding2(DataBindingComponent component, View view) {
        // Size 4 holds the root plus slots 1 to 3.
        this(component, view, mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private SearchBarBinding2(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 2 goes in as the input and slot 3 as the hint; slot 1 never reaches a field.
        super(component, view,
                (EditText) bindings[2], //search_input
                (TextView) bindings[3]); //search_hint
        // this view has no field; the cast only checks its type
        TextView labelText = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is rejected, so setting layout variables on this binding has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
