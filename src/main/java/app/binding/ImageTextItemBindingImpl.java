package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

/**
 * Binding with a RoundImageView at slot 1 and a TextView at slot 3. Slot 2 is an ImageView with no
 * field.
 */
public final class ImageTextItemBindingImpl extends BaseItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131296790, 2);
        sViewsWithIds.put(2131297411, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageTextItemBindingImpl(@Nullable androidx.databinding.c bindingComponent, @NonNull View root) {
        // Count 4 covers the root plus slots 1 to 3.
        this(bindingComponent, root, ViewDataBinding.z(root, 4, sViewsWithIds));
    }
    private ImageTextItemBindingImpl(androidx.databinding.c bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundImageView) bindings[1]
            , (TextView) bindings[3]
        );
        // The root cast below throws unless slot 0 is a ConstraintLayout.
        Object[] views = bindings;
        // view bound without a field; the cast only checks its type
        ImageView imageView = (ImageView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized(this) {
                // Sets bit 1 under the same lock that w() and u() use.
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
