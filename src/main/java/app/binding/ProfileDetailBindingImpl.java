/*
 * Binds a thirteen-slot profile layout to ProfileDetailBinding. mapBindings uses sViewsWithIds to
 * place twelve views in slots 1 to 12. The private constructor casts eleven of them into the
 * superclass fields, while the TextView in slot 7 stays a local. The root ConstraintLayout loses
 * its tag, the binding is stored on the root, and invalidateAll schedules a rebind that only
 * clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class ProfileDetailBindingImpl extends ProfileDetailBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297388, 1);
        sViewsWithIds.put(2131296854, 2);
        sViewsWithIds.put(2131296853, 3);
        // One id is read from the R class by name and the others are literal ids; each must match
        // the layout for mapBindings to find its view.
        sViewsWithIds.put(com.bs.chat.R.id.iv_online, 4);
        sViewsWithIds.put(2131297616, 5);
        sViewsWithIds.put(2131297615, 6);
        sViewsWithIds.put(2131297392, 7);
        sViewsWithIds.put(2131297368, 8);
        sViewsWithIds.put(2131297485, 9);
        sViewsWithIds.put(2131297562, 10);
        sViewsWithIds.put(2131297546, 11);
        // RecyclerPageBindingImpl uses this same id for its RecyclerView slot.
        sViewsWithIds.put(2131297081, 12);
    }

    public long mDirtyFlags = -1L;

    public ProfileDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen is slot 0 for the root plus twelve table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProfileDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, iconFirst comes from slot 4, iconThird from slot 2, and listView from slot
        // 12, the last slot.
        super(bindingComponent, root
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[1]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
        );
        Object[] views = bindings;
        // view bound without a field; the cast only checks its type
        TextView textView = (TextView) views[7];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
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
