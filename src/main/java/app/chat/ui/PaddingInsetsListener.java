/*
 * Replaces all four paddings of a view on each inset dispatch: left and right become NO_PADDING,
 * top becomes a fixed value, and bottom becomes a fixed value plus the system-bars bottom inset.
 */
package app.chat.ui;

import android.view.View;

import androidx.annotation.Px;

import androidx.core.graphics.Insets;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * Both values are pixel bases kept for the listener's lifetime, so each dispatch starts from
     * the same numbers.
     */
    public PaddingInsetsListener(@Px int topPadding, @Px int bottomPadding) {
        super();

        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
    }

    // --- WindowInsetsListener interface ----------------------------------------------------------------------------------------------------------------------

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int noPadding = ShareDialogFragment.NO_PADDING;
        Insets systemBars = insets.getInsets(7); // 7: system bars

        // Example: bottomPadding 24 and a 48 px navigation bar give 72; a later dispatch with the
        // bar reporting 0 gives 24 again.
        final int bottomInsetPadding = bottomPadding + systemBars.bottom;
        view.setPadding(noPadding, topPadding, noPadding, bottomInsetPadding);

        // the insets are returned unchanged
        return insets;
    }

    // --- fields ----------------------------------------------------------------------------------------------------------------------------------------------

    @Px
    public final int topPadding;

    @Px
    public final int bottomPadding;
}
