/*
 * Binds a nine-slot form layout to BaseEditBinding. Two ConstraintLayouts, an ExpandView, an
 * EditText, a FlowLayout, an ImageView and a LoadMoreRecyclerView go to the superclass, and two
 * TextViews stay local. Unlike most bindings here, slot 0, the root, is passed on as a field
 * instead of being cast only to clear its tag. The class has no variables, so its dirty flag only
 * marks a pending rebind that sets nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.ExpandView;
import app.widget.FlowLayout;
import app.widget.LoadMoreRecyclerView;

public final class ProfileFormBindingImpl extends BaseEditBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296620, 1);
        sViewsWithIds.put(2131296788, 2);
        sViewsWithIds.put(2131297592, 3);
        sViewsWithIds.put(2131296524, 4);
        sViewsWithIds.put(2131297415, 5);
        sViewsWithIds.put(2131296668, 6);
        sViewsWithIds.put(2131296612, 7);
        sViewsWithIds.put(2131297080, 8);
    }

    public long mDirtyFlags = -1L;

    public ProfileFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 covers slot 0 plus the eight ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ProfileFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 4 both hold ConstraintLayouts, so their order in this call decides which
        // superclass field receives the root.
        super(bindingComponent, root
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[4]
            , (ExpandView) bindings[7]
            , (EditText) bindings[1]
            , (FlowLayout) bindings[6]
            , (ImageView) bindings[2]
            , (LoadMoreRecyclerView) bindings[8]
        );
        // views bound without a field; the casts only check their types
        TextView labelView = (TextView) bindings[5];
        TextView titleView = (TextView) bindings[3];
        // Clears the plain tag of the inherited headerLayout view; the keyed tag set next is
        // stored separately and is not affected by this.
        this.headerLayout.setTag(null);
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
