package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.RoundImageView;

public final class ContentLayoutBinding extends ActionBarBinding {

    /**
     * Maps view id to array slot. Slot 0 is the root, so ids use 1 to 8.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds.put(2131297638, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 3);
        sViewsWithIds.put(2131297636, 4);
        sViewsWithIds.put(com.bs.chat.R.id.iv_gift, 5);
        sViewsWithIds.put(2131297555, 6);
        sViewsWithIds.put(2131296435, 7);
        sViewsWithIds.put(2131297567, 8);
    }

    public ContentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 9 must stay one above the highest slot in sViewsWithIds, or that view has
        // no place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ContentLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; slot 7, the Button, goes
        // first.
        super(bindingComponent, root, (Button) bindings[7], (RoundImageView) bindings[5],
                (RoundImageView) bindings[2], (LinearLayout) bindings[3], (TextView) bindings[6],
                (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Marks the root view as bound to this binding.
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // This layout binds no variables, so clearing the flags is the whole update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * This is used to check if the binding object has any marked flags.
     * If any flags are set, it means we have unrendered changes.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This is used to mark all the flags, in case we want to re-render
     * every field.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // One bit is enough, since u() only checks that the flags are non-zero.
            mDirtyFlags = 0x1L;
        }
        super.requestRebind();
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
