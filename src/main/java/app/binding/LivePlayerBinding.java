/*
 * Binds a layout rooted in a ConstraintLayout that holds a TXCloudVideoView. Eight slots are
 * filled from the id table and passed to VideoPlayerBinding as a NetworkImageView, a
 * RoundImageView, a SeekBar, two TextViews, the TXCloudVideoView and a plain View. There are no
 * variables or observed fields; a single dirty flag is set by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class LivePlayerBinding extends VideoPlayerBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Initialized to -1 and reset to 1 by the constructor's invalidateAll, so a rebind is pending
     * until executeBindings first runs.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Keys are view ids and values are array slots; the last entry uses the named R.id.back.
        sparseIntArray.put(2131297714, 1);
        sViewsWithIds.put(2131296793, 2);
        sViewsWithIds.put(2131296888, 3);
        sViewsWithIds.put(2131297430, 4);
        sViewsWithIds.put(2131297149, 5);
        sViewsWithIds.put(2131297645, 6);
        sViewsWithIds.put(com.bs.chat.R.id.back, 7);
    }

    public LivePlayerBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 8, null, sViewsWithIds));
    }

    // Views are mapped once and then handed to the base binding.
    private LivePlayerBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The TXCloudVideoView sits in slot 1 but is passed second to last, and the view under
        // R.id.back in slot 7 is passed last.
        super(component, view,
                (NetworkImageView) bindings[2],
                (RoundImageView) bindings[3],
                (SeekBar) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TXCloudVideoView) bindings[1], (View) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound here, so executing only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Marks the binding dirty under the lock, then asks ViewDataBinding to schedule a rebind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
