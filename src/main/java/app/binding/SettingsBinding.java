/*
 * Binds an eleven-slot settings layout with no variables. The five SwitchCompat views, in the even
 * slots 2 to 10, go to the switch base class, while the text views in the odd slots 1 to 9 are
 * only cast. With nothing to bind, the dirty flag just moves between 1 after invalidateAll and 0
 * after executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SettingsBinding extends AbstractSwitchBinding {
    public static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.bs.chat.R.id.tv_location, 1);
        sViewsWithIds.put(2131297120, 2);
        sViewsWithIds.put(2131297570, 3);
        sViewsWithIds.put(2131297121, 4);
        sViewsWithIds.put(2131297587, 5);
        sViewsWithIds.put(2131297122, 6);
        sViewsWithIds.put(2131297487, 7);
        sViewsWithIds.put(2131297119, 8);
        sViewsWithIds.put(2131297440, 9);
        sViewsWithIds.put(2131297117, 10);
    }

    public long mDirtyFlags = -1;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 fits slot 0 plus slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Switches go in the order 10, 8, 2, 4, 6, which the base constructor's parameters define;
        // for example, the switch in slot 10 fills the first switch parameter.
        super(bindingComponent, root
                , (SwitchCompat) bindings[10]
                , (SwitchCompat) bindings[8]
                , (SwitchCompat) bindings[2]
                , (SwitchCompat) bindings[4]
                , (SwitchCompat) bindings[6]
        );
        // views without a field in the base binding are only type-checked
        TextView textView9 = (TextView) bindings[9];
        // A non-TextView in any odd slot makes this cast throw ClassCastException.
        TextView textView7 = (TextView) bindings[7];
        TextView textView1 = (TextView) bindings[1];
        TextView textView3 = (TextView) bindings[3];
        TextView textView5 = (TextView) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Records this binding on the root view as a keyed tag.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
