/*
 * Concrete CardInfoBinding for an item layout with no bound variables or listeners. The
 * constructor maps views into a six-slot array and passes them to the superclass. invalidateAll
 * sets the len flag to 1 and requests a rebind, and executeBindings only clears it, so
 * hasPendingBindings is true just between those two calls.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bs.chat.R;

import app.widget.RoundImageView;

public final class ItemBinding extends CardInfoBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Used as the dirty flag: nonzero means a rebind is pending.
     */
    public long len;

    static {
        viewIdMap.put(2131296810, 1);
        viewIdMap.put(R.id.tv_name, 2);
        viewIdMap.put(2131297431, 3);
        viewIdMap.put(2131297441, 4);
        viewIdMap.put(2131296869, 5);
    }

    public ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, null, viewIdMap));
    }

    private ItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots go to CardInfoBinding by parameter order: slot 1 is the icon, 5 the image, 3 the
        // item, 4 subtitleText and 2 titleText, the view with R.id.tv_name.
        super(bindingComponent, view, (RoundImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.len = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.len = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.len != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.len = 1;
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
