/*
 * Binds a layout rooted in a ConstraintLayout. Six slots are filled by id, and five views go to
 * the parent constructor: two RoundImageViews, a LinearLayout, an HtmlTextView and a TextView.
 * Nothing is bound to variables, so invalidateAll sets dirtyFlags to 1 and executeBindings resets
 * it to 0, both under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.widget.HtmlTextView;
import app.widget.RoundImageView;

public final class ChatItemBindingImpl extends FormBinding {

    /**
     * Three entries use numeric ids and two use named resource constants, and together they fill
     * slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131297638, 1);
        sViewsWithIds.put(2131296810, 2);
        sViewsWithIds.put(com.bs.chat.R.id.ll_content, 3);
        sViewsWithIds.put(com.bs.chat.R.id.iv_image, 4);
        sViewsWithIds.put(2131297636, 5);
    }

    public ChatItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        // Arguments follow the parent's parameter order, not slot order: slot 2 is passed first
        // and slot 1 last.
        super(bindingComponent, root, (RoundImageView) bindings[2], (RoundImageView) bindings[4], (LinearLayout) bindings[3], (HtmlTextView) bindings[5], (TextView) bindings[1]);
        dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(2131296560, this);
        // Replaces the all-bits -1 with 1 and schedules executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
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
