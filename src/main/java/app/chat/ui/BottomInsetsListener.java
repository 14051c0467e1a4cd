/*
 * Pads a view's bottom by the current bottom inset plus a fixed extra amount each time window
 * insets are dispatched. Left, top and right padding stay as they were. Both modes run the same
 * steps, and the insets are returned unchanged, so they keep passing on to child views.
 */
package app.chat.ui;

import android.view.View;

import androidx.core.graphics.Insets;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class BottomInsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;
    public final int extraBottom;

    /**
     * Arguments come in the order extra padding, then mode, which is the reverse of the field
     * order.
     */
    public BottomInsetsListener(int i, int i2) {
        this.mode = i2;
        this.extraBottom = i;
    }

    @Override // k0.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int i = this.mode;
        int i2 = this.extraBottom;
        switch (i) {
            case 0:
                int i3 = InsetPageFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(view, "v");
                // The bottom padding is overwritten rather than added to, so repeated dispatches
                // do not pile up: a 48 px bottom inset with extraBottom 16 always yields 64.
                Insets insets = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets, "windowInsets.getInsets(W…Compat.Type.systemBars())");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets.bottom + i2);
                return windowInsetsCompat;
            // Any mode other than 0 lands here and runs the same steps as case 0.
            default:
                int i4 = InsetListFragment.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(view, "v");
                Insets insets2 = windowInsetsCompat.getInsets(7);
                Intrinsics.checkNotNullExpressionValue(insets2, "windowInsets.getInsets(W…Compat.Type.systemBars())");
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), insets2.bottom + i2);
                return windowInsetsCompat;
        }
    }
}
