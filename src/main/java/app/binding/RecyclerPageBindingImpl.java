package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose only mapped view is the RecyclerView at slot 1.
 */
public final class RecyclerPageBindingImpl extends RecyclerBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // A single id maps to slot 1. Slot 0 is always the root.
        sViewsWithIds.put(2131297081, 1);
    }

    public long mDirtyFlags = -1L;

    public RecyclerPageBindingImpl(@Nullable androidx.databinding.c bindingComponent, @NonNull View root) {
        // Count 2 covers the root and that one slot.
        this(bindingComponent, root, ViewDataBinding.z(root, 2, sViewsWithIds));
    }
    private RecyclerPageBindingImpl(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RecyclerView) bindings[1]
        );
        // The root cast throws unless slot 0 is a ConstraintLayout.
        Object[] views = bindings;
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void u() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
