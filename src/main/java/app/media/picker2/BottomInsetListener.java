/*
 * Applies system bar insets to the photo pick activity and then consumes them so no child view
 * sees them. The bottom inset becomes grid padding, the top inset becomes action bar padding, and
 * baseMargin plus the bottom inset becomes the camera button's bottom margin.
 */
package app.media.picker2;

import com.bs.chat.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

import activity.PhotoPickActivity;

public final class BottomInsetListener implements OnApplyWindowInsetsListener {

    public final PhotoPickActivity activity;
    public final ViewGroup.MarginLayoutParams margins;
    public final int baseMargin;

    public BottomInsetListener(PhotoPickActivity activity, ViewGroup.MarginLayoutParams margins, int baseMargin) {
        this.activity = activity;
        this.margins = margins;
        this.baseMargin = baseMargin;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {

        // 7: status, navigation and caption bars
        Insets systemBars = insets.getInsets(7);
        activity.recyclerView.setPadding(0, 0, 0, systemBars.bottom);
        activity.findViewById(R.id.action_bar).setPadding(0, systemBars.top, 0, 0);

        // Starting from baseMargin on every dispatch keeps the margin from growing when insets
        // arrive more than once.
        margins.bottomMargin = baseMargin + systemBars.bottom;
        activity.cameraButton.setLayoutParams(margins);

        return WindowInsetsCompat.CONSUMED;
    }
}
