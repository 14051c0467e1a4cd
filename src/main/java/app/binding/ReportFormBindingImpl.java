/*
 * Concrete binding for a report form inside a ScrollView: it maps seventeen ids to slots, passes
 * two EditTexts, a RecyclerView and nine TextViews to ReportFormBindingBase, and marks itself on
 * the root view. There are no click handlers, variables or observable fields, so executeBindings
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bs.chat.R;

public final class ReportFormBindingImpl extends ReportFormBindingBase {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297584, 1);
        sViewsWithIds.put(R.id.Flow, 2);
        sViewsWithIds.put(R.id.tv_advertising, 3);
        sViewsWithIds.put(R.id.tv_eroticism, 4);
        sViewsWithIds.put(R.id.tv_politically_sensitive, 5);
        sViewsWithIds.put(R.id.tv_cheat, 6);
        sViewsWithIds.put(R.id.tv_ensnare, 7);
        sViewsWithIds.put(R.id.tv_impersonate_official, 8);
        sViewsWithIds.put(R.id.tv_personal_abuse, 9);
        sViewsWithIds.put(R.id.tv_other_problem, 10);
        sViewsWithIds.put(2131297435, 11);
        sViewsWithIds.put(2131296620, 12);
        sViewsWithIds.put(R.id.tv_screenshot, 13);
        sViewsWithIds.put(2131297081, 14);
        sViewsWithIds.put(R.id.tv_optional, 15);
        sViewsWithIds.put(R.id.et_contact, 16);
        sViewsWithIds.put(R.id.btn_submit, 17);
    }
    public long mDirtyFlags = -1L;

    public ReportFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 18 covers slot 0, the root ScrollView, plus slots 1 to 17 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private ReportFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order does not follow slot order: after the two EditTexts (slots 12 and 16) and
        // the list (slot 14), the TextViews go in as slots 3, 6, 7, 4, 8, 10, 9, 5 and 13, so a
        // new view must be placed to match the base constructor's parameter order.
        super(bindingComponent, root, (EditText) bindings[12], (EditText) bindings[16],
                (RecyclerView) bindings[14], (TextView) bindings[3], (TextView) bindings[6],
                (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[8],
                (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[5],
                (TextView) bindings[13]);
        ((ScrollView) bindings[0]).setTag(null);
        // tag the root view with this binding
        root.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the binding as pending until the scheduled executeBindings resets it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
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
