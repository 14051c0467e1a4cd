/*
 * Binds a seven-slot layout to RadioPagerBinding, passing the RadioGroup in slot 2 and the
 * ViewPager2 in slot 1. mapBindings also finds a constraintlayout Flow helper and three TextViews,
 * but they are kept only as locals, so the binding gives no field access to them. The dirty flag
 * marks a pending rebind, which sets no values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class RadioFlowBindingImpl extends RadioPagerBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297722, 1);
        sViewsWithIds.put(2131296584, 2);
        sViewsWithIds.put(2131296670, 3);
        // Three ids are read from the R class by name and three are literal; all six must match
        // the layout for their views to be found.
        sViewsWithIds.put(com.bs.chat.R.id.tv_wx_friend, 4);
        sViewsWithIds.put(com.bs.chat.R.id.tv_wx_moment, 5);
        sViewsWithIds.put(com.bs.chat.R.id.tv_save_image, 6);
    }

    public long mDirtyFlags = -1L;

    public RadioFlowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root slot plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private RadioFlowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes radioGroup before viewPager, which is the reverse of their slot
        // order.
        super(bindingComponent, root
            , (RadioGroup) bindings[2]
            , (ViewPager2) bindings[1]
        );
        Object[] views = bindings;
        // views bound without a field; the casts only check their types
        Flow flow = (Flow) views[3];
        TextView saveImageView = (TextView) views[6];
        TextView wxFriendView = (TextView) views[4];
        TextView wxMomentView = (TextView) views[5];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        // Sets the flag to 1 and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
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
