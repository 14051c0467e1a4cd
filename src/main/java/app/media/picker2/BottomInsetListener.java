package app.media.picker2;

import com.bs.chat.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import k0.z0_2;

import activity.PhotoPickActivity;

/**
 * Applies window insets to the photo picker: bottom padding on the grid, top padding on the action
 * bar, and a camera button margin grown from its base.
 */
public final class BottomInsetListener implements y {

    public final PhotoPickActivity activity;
    public final ViewGroup.MarginLayoutParams margins;
    public final int baseMargin;

    public BottomInsetListener(PhotoPickActivity activity, ViewGroup.MarginLayoutParams margins, int baseMargin) {
        this.activity = activity;
        this.margins = margins;
        this.baseMargin = baseMargin;
    }

    @Override
    public z0_2 a(View v, z0_2 insets) {

        // 7: status, navigation and caption bars
        d0.b_2 systemBars = insets.a(7);
        activity.recyclerView.setPadding(0, 0, 0, systemBars.d);
        activity.findViewById(R.id.action_bar).setPadding(0, systemBars.b, 0, 0);

        // Rebuilt from baseMargin on every dispatch so repeated insets never stack; e.g. 16 + 48
        // gives 64 each time.
        margins.bottomMargin = baseMargin + systemBars.d;
        activity.cameraButton.setLayoutParams(margins);

        return z0_2.b;
    }
}
