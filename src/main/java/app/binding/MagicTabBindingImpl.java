/*
 * Binds a four-slot layout to IndicatorPagerBinding, passing a MagicIndicator from slot 2 and a
 * ViewPager from slot 3. The root here is a LinearLayout rather than a ConstraintLayout. A
 * ConstraintLayout in slot 1 is found but kept only in a local. A rebind sets no view values, so
 * the dirty flag is the only state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MagicTabBindingImpl extends IndicatorPagerBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296527, 1);
        sViewsWithIds.put(2131296936, 2);
        // TabPagerBindingImpl maps this same id to its ViewPager, in slot 5 there.
        sViewsWithIds.put(2131297721, 3);
    }

    public long mDirtyFlags = -1L;

    public MagicTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private MagicTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MagicIndicator) bindings[2]
            , (ViewPager) bindings[3]
        );
        Object[] views = bindings;
        // view bound without a field; the cast only checks its type
        ConstraintLayout layout = (ConstraintLayout) views[1];
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        // Sets the flag to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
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
