/*
 * Binds a five-slot layout with a ConstraintLayout root to TabPagerBaseBinding, passing a
 * MagicIndicator tab strip, a ViewPager and two text views. There are no variables; the dirty flag
 * is set to 1 by invalidateAll and cleared by executeBindings, which updates nothing else.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabBinding extends TabPagerBaseBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296936, 1);
        sViewsWithIds.put(2131297452, 2);
        sViewsWithIds.put(2131296822, 3);
        sViewsWithIds.put(2131297721, 4);
    }

    public long mDirtyFlags = -1L;

    public TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 and four keyed views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments leave slot order: text slot 3 comes first, then the indicator at slot 1, text
        // slot 2, and the pager at slot 4.
        super(bindingComponent, root, (TextView) bindings[3], (MagicIndicator) bindings[1], (TextView) bindings[2], (ViewPager) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on root under a keyed tag, which is held separately from the plain
        // tag cleared above.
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
