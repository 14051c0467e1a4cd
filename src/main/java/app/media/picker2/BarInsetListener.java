package app.media.picker2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.view.OnApplyWindowInsetsListener;
import k0.z0_2;

/**
 * Applies window insets to the media select fragment's toolbar, bottom bar, list and camera
 * button.
 */
public final class BarInsetListener implements y {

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
    public z0_2 a(View v, z0_2 insets) {
        // 7: status, navigation and caption bars
        d0.b_2 systemBars = insets.a(7);

        // Taking the max with the current padding means the toolbar's top padding never shrinks
        // across dispatches.
        int statusBarHeight = Math.max(systemBars.b, holder.toolbar.getPaddingTop());
        holder.toolbar.setPadding(0, statusBarHeight, 0, 0);

        int navigationBarHeight = systemBars.d;
        bottomBar.setPadding(0, 0, 0, navigationBarHeight);
        holder.recyclerView.setPadding(0, 0, 0, navigationBarHeight);

        // Apply bottom margin with navigation bar height to the camera button layout parameters
        this.layoutParams.bottomMargin = this.baseMargin + navigationBarHeight;
        holder.cameraButton.setLayoutParams(this.layoutParams);

        return z0_2.b;
    }
}
