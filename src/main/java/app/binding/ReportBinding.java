/*
 * Concrete StatsPanelBinding for a report layout with no bound variables. The constructor maps the
 * layout into a fourteen-slot array through viewIdMap and passes eleven of the found views to the
 * superclass. invalidateAll sets the dirty flag to 1 and requests a rebind, and executeBindings
 * only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import app.widget.RoundImageView;

public final class ReportBinding extends StatsPanelBinding {
    /**
     * Maps view ids to slots 1 to 13; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long mDirtyFlags;

    static {
        viewIdMap.put(2131296810, 1);
        viewIdMap.put(2131297528, 2);
        viewIdMap.put(2131297638, 3);
        viewIdMap.put(2131297623, 4);
        viewIdMap.put(2131296869, 5);
        viewIdMap.put(R.id.tv_report_explain, 6);
        viewIdMap.put(R.id.tv_content, 7);
        viewIdMap.put(R.id.line, 8);
        viewIdMap.put(2131296695, 9);
        viewIdMap.put(2131296927, 10);
        viewIdMap.put(R.id.iv_photo1, 11);
        viewIdMap.put(R.id.iv_photo2, 12);
        viewIdMap.put(R.id.iv_photo3, 13);
    }

    public ReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 14, null, viewIdMap));
    }

    private ReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order into StatsPanelBinding: 9 group, 1 itemOne, 11 to 13 itemTwo to itemFour (the
        // iv_photo views), 5 imageView, 8 divider (R.id.line), 7 titleText (R.id.tv_content), 2
        // subtitleText, 4 valueText and 3 labelText.
        super(bindingComponent, view, (Group) bindings[9], (RoundImageView) bindings[1], (RoundImageView) bindings[11], (RoundImageView) bindings[12], (RoundImageView) bindings[13], (ImageView) bindings[5], (View) bindings[8], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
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
