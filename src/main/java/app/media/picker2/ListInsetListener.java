package app.media.picker2;

import com.bs.chat.R;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.OnApplyWindowInsetsListener;
import k0.z0_2;

import activity.VideoPickActivity;

/**
 * Applies window insets to the video picker: bottom padding on the list and top padding on the
 * action bar. No camera button margin is set here.
 */
public final class ListInsetListener implements y {

    public final VideoPickActivity activity;
    public final RecyclerView recyclerView;

    public ListInsetListener(VideoPickActivity activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    @Override
    public z0_2 a(View v, z0_2 insets) {
        // 7: status, navigation and caption bars
        d0.b_2 systemBars = insets.a(7);
        recyclerView.setPadding(0, 0, 0, systemBars.d);
        activity.findViewById(R.id.action_bar).setPadding(0, systemBars.b, 0, 0);
        return z0_2.b;
    }
}
