/*
 * Binds a 26-slot layout with a LinearLayout root and five groups of views, passing four buttons
 * and four icons to ButtonPanelBinding. The other views, including one group's button and icon,
 * are cast and then discarded. No data is bound: the dirty flag goes to 1 on invalidateAll and
 * back to 0 on executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class GridPanelBinding extends ButtonPanelBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 25 form five groups of five consecutive slots, and the constructor's casts
        // give every group the same shape: layout, title, subtitle, button, icon. Group n starts
        // at slot 5n - 4, so group three covers slots 11 to 15.
        sViewsWithIds.put(2131296518, 1);
        sViewsWithIds.put(2131297382, 2);
        sViewsWithIds.put(2131297383, 3);
        sViewsWithIds.put(2131296430, 4);
        sViewsWithIds.put(2131296777, 5);
        sViewsWithIds.put(2131296522, 6);
        sViewsWithIds.put(2131297386, 7);
        sViewsWithIds.put(2131297387, 8);
        sViewsWithIds.put(2131296432, 9);
        sViewsWithIds.put(2131296779, 10);
        sViewsWithIds.put(2131296521, 11);
        sViewsWithIds.put(2131297384, 12);
        sViewsWithIds.put(2131297385, 13);
        sViewsWithIds.put(2131296431, 14);
        sViewsWithIds.put(2131296778, 15);
        sViewsWithIds.put(2131296494, 16);
        sViewsWithIds.put(2131297379, 17);
        sViewsWithIds.put(2131297380, 18);
        sViewsWithIds.put(2131296421, 19);
        sViewsWithIds.put(2131296776, 20);
        sViewsWithIds.put(2131296533, 21);
        sViewsWithIds.put(2131297389, 22);
        sViewsWithIds.put(2131297390, 23);
        sViewsWithIds.put(2131296441, 24);
        sViewsWithIds.put(2131296780, 25);
    }

    public long mDirtyFlags = -1L;

    public GridPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 26 slots: slot 0 for the root LinearLayout plus the 25 keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private GridPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons and icons reach the base class out of group order. buttonOne is slot 4 (group
        // one), buttonTwo is slot 14 (group three), buttonThree is slot 9 (group two) and
        // buttonFour is slot 24 (group five). The icons follow the same pattern with slots 5, 15,
        // 10 and 25, and group four's button (slot 19) and icon (slot 20) are left out.
        super(bindingComponent, root, (Button) bindings[4], (Button) bindings[14], (Button) bindings[9], (Button) bindings[24],
                (ImageView) bindings[5], (ImageView) bindings[15], (ImageView) bindings[10], (ImageView) bindings[25]);
        // the casts only check the view types
        Button rowFourButton = (Button) bindings[19];
        ConstraintLayout rowFourLayout = (ConstraintLayout) bindings[16];
        ConstraintLayout rowOneLayout = (ConstraintLayout) bindings[1];
        ConstraintLayout rowThreeLayout = (ConstraintLayout) bindings[11];
        ConstraintLayout rowTwoLayout = (ConstraintLayout) bindings[6];
        ConstraintLayout rowFiveLayout = (ConstraintLayout) bindings[21];
        ImageView rowFourIcon = (ImageView) bindings[20];
        TextView rowFourTitle = (TextView) bindings[17];
        TextView rowFourSubtitle = (TextView) bindings[18];
        TextView rowOneTitle = (TextView) bindings[2];
        TextView rowOneSubtitle = (TextView) bindings[3];
        TextView rowThreeTitle = (TextView) bindings[12];
        TextView rowThreeSubtitle = (TextView) bindings[13];
        TextView rowTwoTitle = (TextView) bindings[7];
        TextView rowTwoSubtitle = (TextView) bindings[8];
        TextView rowFiveTitle = (TextView) bindings[22];
        TextView rowFiveSubtitle = (TextView) bindings[23];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on root under a keyed tag, which is held separately from the plain
        // tag cleared on the root layout.
        root.setTag(2131296560, this);
        // Must come after super, because it uses state that the base class sets up.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No variables are bound, so executeBindings only resets the flag.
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
            // After this call, hasPendingBindings returns true until executeBindings runs.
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
