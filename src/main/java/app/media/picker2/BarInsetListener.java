/*
 * Fits the media selection fragment's views around the system bars each time window insets are
 * dispatched. The top inset becomes toolbar top padding, and the bottom inset becomes bottom
 * padding on the bottom bar and the grid plus an extra bottom margin on the camera button. The
 * insets are then consumed.
 */
package app.media.picker2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

public final class BarInsetListener implements OnApplyWindowInsetsListener {

    public final MediaSelectFragment holder;
    public final LinearLayout bottomBar;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int baseMargin;

    public BarInsetListener(
            MediaSelectFragment holder,
            LinearLayout bottomBar,
            ViewGroup.MarginLayoutParams layoutParams,
            int baseMargin
    ) {
        this.holder = holder;
        this.bottomBar = bottomBar;
        this.layoutParams = layoutParams;
        this.baseMargin = baseMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // 7: status, navigation and caption bars
        Insets systemBars = insets.getInsets(7);

        // Taking the larger of the inset and the current padding means the toolbar's top padding
        // never shrinks on a later dispatch: an earlier padding of 63 stays when a dispatch
        // reports 0.
        int statusBarHeight = Math.max(systemBars.top, holder.toolbar.getPaddingTop());
        holder.toolbar.setPadding(0, statusBarHeight, 0, 0);

        int navigationBarHeight = systemBars.bottom;
        bottomBar.setPadding(0, 0, 0, navigationBarHeight);
        holder.recyclerView.setPadding(0, 0, 0, navigationBarHeight);

        // Apply bottom margin with navigation bar height to the camera button layout parameters
        this.layoutParams.bottomMargin = this.baseMargin + navigationBarHeight;
        holder.cameraButton.setLayoutParams(this.layoutParams);

        return WindowInsetsCompat.CONSUMED;
    }
}
