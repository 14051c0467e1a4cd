/*
 * Holds the views of one album tile and keeps an empty rebind cycle: the layout binds no
 * variables, so the flags only mark whether a rebind is pending. The constructor maps the views,
 * hands them to ToolbarBinding and tags the root with this binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bs.chat.R;

import app.widget.RoundImageView;

/** Binding of one album tile (layout_2c, root tag layout/layout_2c_0): the photo, delete icon, head and checking marks. */
public final class AlbumTileBinding extends ToolbarBinding {

    public long mDirtyFlags = -1;

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.album_photo, 1);
        sViewsWithIds.put(R.id.album_delete, 2);
        sViewsWithIds.put(R.id.album_head, 3);
        sViewsWithIds.put(R.id.album_checking, 4);
    }

    public AlbumTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 plus the four ids at 1 to 4 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AlbumTileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in ToolbarBinding's order (head, photo, delete, checking), not in slot order.
        super(bindingComponent, root, (TextView) bindings[3], (RoundImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // There are no variables to apply, so running the bindings only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
