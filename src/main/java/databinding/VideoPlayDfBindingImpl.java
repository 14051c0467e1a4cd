package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout video_play_df (root tag layout/video_play_df_0). Its views are bound when its screen
 * comes into the build (app.binding.LivePlayerBinding is its binding; it waits until it passes the views its
 * base VideoPlayerBinding gained).
 */
public class VideoPlayDfBindingImpl extends UnboundLayoutBinding {

    public VideoPlayDfBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
