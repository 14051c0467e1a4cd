package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBindingImpl extends RecyclerListBinding2  {

    /**
     * Maps view ids to slots 1–5 of the bindings array. Slot 0 has no entry here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131296782, 1);
        sViewsWithIds.put(2131297081, 2);
        sViewsWithIds.put(2131297575, 3);
        sViewsWithIds.put(2131297470, 4);
        sViewsWithIds.put(2131296790, 5);
    }

    public RecyclerBindingImpl(androidx.databinding.c bindingComponent, View root) {
        // 6 is the highest slot in sViewsWithIds (5) plus one, so keep the two in step when adding
        // a view.
        Object[] bindings = ViewDataBinding.z(root, 6, sViewsWithIds);
        ImageView iconView = (ImageView) bindings[1];
        ImageView extraIconView = (ImageView) bindings[5];
        TextView labelView = (TextView) bindings[3];
        super(bindingComponent, root, (RecyclerView) bindings[2], (TextView) bindings[4]);
        dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        x();
    }

    @Override
    public final void x() {
        synchronized (this) {
            // This is the binding's only dirty bit. u() just clears it, because no data is bound
            // to any view.
            dirtyFlags = 1;
        }
        B();
    }

    @Override
    public final boolean w() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void u() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
