/*
 * Binds a layout rooted in a ConstraintLayout. The static id table tells mapBindings which slot of
 * a ten-entry array each view lands in, and the private constructor casts those slots and hands
 * them to BannerPagerBinding in that class's parameter order. The layout has no variables or
 * observed fields, so the dirty flag is the only state: invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class BannerDetailBinding extends BannerPagerBinding {
    /**
     * Maps view ids to array slots, with slot 0 taken by the root. For example, the first entry's
     * view becomes bindings[1] and reaches the base class as titleText.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts non-zero, and the constructor's invalidateAll then sets it to 1, so
     * hasPendingBindings stays true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(2131297641, 1);
        sViewsWithIds.put(2131297565, 2);
        sViewsWithIds.put(2131296387, 3);
        sViewsWithIds.put(2131296719, 4);
        sViewsWithIds.put(2131296388, 5);
        sViewsWithIds.put(2131296389, 6);
        sViewsWithIds.put(2131297102, 7);
        sViewsWithIds.put(2131296936, 8);
        sViewsWithIds.put(2131297721, 9);
    }

    public BannerDetailBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private BannerDetailBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        // The ConstraintLayout in slot 7 is passed as the plain View parameter that becomes
        // switchButton.
        super(component, view,
                (Banner) bindings[3],
                (Banner) bindings[5],
                (Banner) bindings[6],
                (MagicIndicator) bindings[8],
                (TextView) bindings[1],
                (ViewPager) bindings[9],
                (ConstraintLayout) bindings[7],
                (TextView) bindings[2]);
        // The Guideline gets no field; its cast still fails early if the layout changes its type.
        Guideline guideline = (Guideline) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(2131296560, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a rebind only clears the flag.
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
        // The flag is marked under the lock before ViewDataBinding is asked to schedule a rebind.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every variableId is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
