/*
 * Binds a five-slot layout rooted in a LinearLayout and hands a ConstraintLayout, an ImageView, a
 * MagicIndicator and a ViewPager up to ImagePagerBinding. Once the root is tagged, invalidateAll
 * sets the dirty bit and requests a rebind. executeBindings only resets the bit, so this class
 * neither connects the indicator to the pager nor gives either of them content.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainTabsBinding3 extends ImagePagerBinding {

    // view ids mapped to their index in the bindings array
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296527, 1);
        sViewsWithIds.put(2131296781, 2);
        sViewsWithIds.put(2131296936, 3);
        sViewsWithIds.put(2131297721, 4);
    }

    public long mDirtyFlags;

    public MainTabsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4, in the same order they are
        // passed up.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, null, sViewsWithIds));
    }

    private MainTabsBinding3(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (ConstraintLayout) bindings[1], (ImageView) bindings[2],
                (MagicIndicator) bindings[3], (ViewPager) bindings[4]);
        mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        // tag the root view with this binding
        rootView.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The check runs under the same lock as the writes in invalidateAll and executeBindings,
        // so it sees the latest value written from any thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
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
