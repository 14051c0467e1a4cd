/*
 * Binds a layout rooted in a ConstraintLayout. It fills fifteen slots by id and hands four
 * SwitchCompats and four plain Views to SettingsSwitchBinding. Nothing is bound to variables, so a
 * rebind only clears dirtyFlags; invalidateAll sets it to 1 and hasPendingBindings reads it, each
 * under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class SettingsBindingImpl extends SettingsSwitchBinding  {

    /**
     * Fourteen ids map to slots 1 to 14, and slot 0 holds the ConstraintLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131297643, 1);
        sViewsWithIds.put(2131297125, 2);
        sViewsWithIds.put(2131297699, 3);
        sViewsWithIds.put(2131297554, 4);
        sViewsWithIds.put(2131297620, 5);
        sViewsWithIds.put(2131297123, 6);
        sViewsWithIds.put(2131297700, 7);
        sViewsWithIds.put(2131297619, 8);
        sViewsWithIds.put(2131297621, 9);
        sViewsWithIds.put(2131297124, 10);
        sViewsWithIds.put(2131297701, 11);
        sViewsWithIds.put(2131297462, 12);
        sViewsWithIds.put(2131297118, 13);
        sViewsWithIds.put(2131297702, 14);
    }

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 15, null, sViewsWithIds);
        TextView titleView = (TextView) bindings[12];
        TextView firstLabel = (TextView) bindings[4];
        TextView secondLabel = (TextView) bindings[8];
        TextView firstHint = (TextView) bindings[5];
        TextView secondHint = (TextView) bindings[9];
        TextView headerText = (TextView) bindings[1];
        // Parameter order, not slot order, decides the fields. firstSwitch is slot 13,
        // secondSwitch slot 6, thirdSwitch slot 10 and fourthSwitch slot 2. The four Views come
        // from slots 3, 7, 11 and 14, in that order.
        super(bindingComponent, root, (SwitchCompat) bindings[13], (SwitchCompat) bindings[6], (SwitchCompat) bindings[10], (SwitchCompat) bindings[2], (View) bindings[3], (View) bindings[7], (View) bindings[11], (View) bindings[14]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeps this binding reachable from the root view through getTag with the same key.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
