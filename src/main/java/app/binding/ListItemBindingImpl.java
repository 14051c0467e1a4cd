package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Binding for a list row built from a RoundImageView and three TextViews.
 */
public final class ListItemBindingImpl extends ListItemBinding2  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297596, 1);
        sViewsWithIds.put(2131297680, 2);
        sViewsWithIds.put(2131296819, 3);
        sViewsWithIds.put(2131297435, 4);
    }

    public long mDirtyFlags = -1L;

    public ListItemBindingImpl(@Nullable androidx.databinding.c bindingComponent, @NonNull View root) {
        // Count 5 covers the root plus slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.z(root, 5, sViewsWithIds));
    }
    private ListItemBindingImpl(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
        // The parameters are status, title, subtitle and footer, filled from slots 3, 4, 1 and 2.
        super(bindingComponent, root
            , (RoundImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
        );
        // The root cast below throws unless slot 0 is a ConstraintLayout.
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
