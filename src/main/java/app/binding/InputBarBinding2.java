/*
 * Binds an input bar layout with no data variables. The public constructor maps five view slots,
 * and the private one passes a ConstraintLayout, an EditText and an ImageView to InputBarBinding
 * and then invalidates. executeBindings only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class InputBarBinding2 extends InputBarBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131296507, 1);
        VIEW_IDS.put(2131296620, 2);
        VIEW_IDS.put(2131296788, 3);
        VIEW_IDS.put(2131297598, 4);
    }

    public long mDirtyFlags = -1L;

    public InputBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 sizes the view array for indices 0 through 4, the largest index in VIEW_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private InputBarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slot 1 becomes the ConstraintLayout, slot 2 the EditText and slot 3 the ImageView; a
        // layout view of another type makes the cast throw ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) views[1],
                (EditText) views[2],
                (android.widget.ImageView) views[3]);
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x1, so hasPendingBindings reports true until executeBindings
            // clears it.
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
