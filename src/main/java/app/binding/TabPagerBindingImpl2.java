/*
 * Binds a layout rooted in a LinearLayout. Four slots are filled by id; the RadioGroup in slot 2
 * and the ViewPager2 in slot 1 are passed up. With no variables, each rebind only clears
 * dirtyFlags, which invalidateAll sets to 1 under the lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class TabPagerBindingImpl2 extends TabPagerBinding2  {

    /**
     * Three ids map to slots 1 to 3, and slot 0 holds the LinearLayout.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131297722, 1);
        sViewsWithIds.put(2131296584, 2);
        sViewsWithIds.put(2131296790, 3);
    }

    public TabPagerBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        RadioGroup tabGroup = (RadioGroup) bindings[2];
        ImageView rightImage = (ImageView) bindings[3];
        // Slot 2 becomes tabGroup, and slot 1 becomes both viewPager and viewPager2.
        super(bindingComponent, root, tabGroup, (ViewPager2) bindings[1]);
        dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
