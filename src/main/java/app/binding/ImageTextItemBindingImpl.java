/*
 * Binds a four-slot item layout to BaseItemBinding, passing a RoundImageView from slot 1 and a
 * TextView from slot 3. The ImageView in slot 2 is found but kept only in a local, and the root
 * ConstraintLayout in slot 0 has its tag cleared. As in the other bindings here, mDirtyFlags
 * tracks a pending rebind that sets no view values.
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

import app.widget.RoundImageView;

public final class ImageTextItemBindingImpl extends BaseItemBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // GiftItemBindingImpl's table also contains this id; each layout maps it to its own slot,
        // which is slot 1 here and slot 2 there.
        sViewsWithIds.put(2131296810, 1);
        sViewsWithIds.put(2131296790, 2);
        sViewsWithIds.put(2131297411, 3);
    }

    public long mDirtyFlags = -1L;

    public ImageTextItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ImageTextItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (RoundImageView) bindings[1]
            , (TextView) bindings[3]
        );
        Object[] views = bindings;
        // view bound without a field; the cast only checks its type
        ImageView imageView = (ImageView) views[2];
        ((ConstraintLayout) views[0]).setTag(null);
        // Once this keyed tag is stored, the root view leads back to this binding instance.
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
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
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
