/*
 * Applies system bar insets to the video pick activity. The bottom inset becomes bottom padding on
 * the given list, so its last rows can scroll clear of the navigation bar, and the top inset
 * becomes top padding on the action bar. The insets are then consumed.
 */
package app.media.picker2;

import com.bs.chat.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;

import activity.VideoPickActivity;

public final class ListInsetListener implements OnApplyWindowInsetsListener {

    public final VideoPickActivity activity;
    public final RecyclerView recyclerView;

    public ListInsetListener(VideoPickActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // 7: status, navigation and caption bars
        Insets systemBars = insets.getInsets(7);
        recyclerView.setPadding(0, 0, 0, systemBars.bottom);
        activity.findViewById(R.id.action_bar).setPadding(0, systemBars.top, 0, 0);
        return WindowInsetsCompat.CONSUMED;
    }
}
