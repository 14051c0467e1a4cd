/*
 * Binds a small item layout with a NetworkImageView and two TextViews and no data variables. After
 * construction, executeBindings only clears the dirty flag, because nothing in the layout is bound
 * to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;

public final class NameItemBinding extends DialogTextBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131296819, 1);
        VIEW_IDS.put(com.bs.chat.R.id.tv_name, 2);
        VIEW_IDS.put(2131297532, 3);
    }

    public long mDirtyFlags = -1L;

    public NameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 sizes the view array for indices 0 through 3: the three mapped ids plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private NameItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 2, mapped from the tv_name id, is the first TextView passed; slot 3 is the second.
        super(bindingComponent, root, (NetworkImageView) views[1],
                (TextView) views[2],
                (TextView) views[3]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Tags the root with this binding under the same fixed key the other bindings use.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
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
