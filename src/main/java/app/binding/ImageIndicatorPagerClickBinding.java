/*
 * Binds a pager layout and routes clicks on its ImageView to a replaceable listener. The
 * constructor maps seven slots, passes five views to ImageIndicatorPagerBinding and creates a
 * ClickHandler bound to this object. invalidateAll sets dirty bit 2, and executeBindings attaches
 * that handler to imageView when it sees bit 2. A click then comes back through onClick, which
 * forwards to whatever mClickListener holds at that moment.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.callback.ClickHandler;
import app.widget.TabBarView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ImageIndicatorPagerClickBinding extends ImageIndicatorPagerBinding implements ClickHandler.ClickListener {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Created once with this binding as callback and id 1. The same handler object is what
     * executeBindings attaches to imageView, while the listener behind it can change.
     */
    public final ClickHandler mboundView1;
    /**
     * Bit 1 marks a listener change and bit 2 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297102, 2);
        sViewsWithIds.put(2131296936, 3);
        sViewsWithIds.put(2131296392, 4);
        sViewsWithIds.put(2131297721, 5);
        sViewsWithIds.put(2131297133, 6);
    }

    public ImageIndicatorPagerClickBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private ImageIndicatorPagerClickBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The id table starts at slot 2, so slot 1 is filled from the layout rather than the
        // table. That ImageView becomes imageView and has its tag cleared below.
        super(component, view,
                (ImageView) bindings[1],
                (MagicIndicator) bindings[3],
                (ConstraintLayout) bindings[2],
                (TabBarView) bindings[6],
                (ViewPager) bindings[5]);
        Barrier barrier = (Barrier) bindings[4];
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        // Created before invalidateAll requests the rebind whose executeBindings attaches it to
        // imageView.
        this.mboundView1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void setClickListener(View.OnClickListener listener) {
        this.mClickListener = listener;
        synchronized (this) {
            // Bit 1 is recorded, but onClick reads mClickListener at click time, so a new listener
            // takes effect without reattaching the handler.
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onClick(int i, View view) {
        // The id argument is ignored. Every click reaching this handler goes to the current
        // listener, and with a null listener the click is dropped.
        View.OnClickListener listener = this.mClickListener;
        boolean z;
        if (listener != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            listener.onClick(view);
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a change made while binding runs is
            // kept for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidation attaches the handler. After the constructor, j is 2 and 2 & 2 is
        // non-zero, so the listener is set. After only setClickListener, j is 1, 1 & 2 is 0, and
        // nothing is reattached.
        if ((j & 2) != 0) {
            this.imageView.setOnClickListener(this.mboundView1);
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
            // Replaces all flags with bit 2, the bit that executeBindings tests before attaching
            // the click handler.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so the listener is set only through setClickListener, not by
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
