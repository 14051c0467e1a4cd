/*
 * Binds a tabbed screen whose root is a LinearLayout holding a header, a back icon, a
 * MagicIndicator, a title and a ViewPager. The back icon, indicator and pager go to
 * TabBaseBinding, which also exposes the indicator under a second field name. The header and title
 * are cast and then dropped. invalidateAll in the constructor leaves bit 0x1 pending, and
 * executeBindings, having nothing to bind, just clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bs.chat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabBinding2 extends TabBaseBinding {

    // views with ids
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The constructor relies on this table placing an ImageView at slot 2, a MagicIndicator at
        // slot 3 and a ViewPager at slot 5.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.back_icon, 2);
        sViewsWithIds.put(R.id.indicator, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.pager, 5);
    }


    public long dirtyFlags = 0xffffffffffffffffL;
    
    /**
     * The constructor of view-databinding
     * @param component the databinding component
     * @param view the view
     */
    public TabBinding2(DataBindingComponent component, View view) {
        // Size 6 covers the root and the five listed slots.
        this(component, view, mapBindings(component, view, 6, null, sViewsWithIds));
    }

    private TabBinding2(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view,
                (ImageView) bindings[2], //back_icon
                (MagicIndicator) bindings[3], //indicator
                (ViewPager) bindings[5]); //pager
        // header and title have no field; the casts only check their types
        ConstraintLayout header = (ConstraintLayout) bindings[1];
        // Like the header above, the title is only checked to be a TextView and is not kept.
        TextView title = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's tag was cleared through a LinearLayout cast, so a root of any other class
        // would throw before this registration.
        view.setTag(R.id.dataBinding, this);


        invalidateAll();
    }





    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
