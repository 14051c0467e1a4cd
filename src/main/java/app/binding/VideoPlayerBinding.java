/*
 * Abstract binding that exposes a video player layout's views. These are a TXCloudVideoView, a
 * SeekBar with two time TextViews, a RoundImageView, a NetworkImageView and a plain back view. The
 * constructor only stores the views and tells the library, with 0, that no fields are observed;
 * behavior comes from subclasses or callers.
 */
package app.binding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import app.widget.NetworkImageView;
import app.widget.RoundImageView;

public abstract class VideoPlayerBinding extends ViewDataBinding {

    public final NetworkImageView controlBar;

    public final RoundImageView playButton;

    public final SeekBar seekBar;

    public final TextView timeCurrent;

    public final TextView timeTotal;

    public final TXCloudVideoView videoView;

    public final View backButton;
    public VideoPlayerBinding(Object bindingComponent, View root, NetworkImageView controlBar, RoundImageView playButton,
                              SeekBar seekBar, TextView timeCurrent, TextView timeTotal, TXCloudVideoView videoView, View backButton) {
        super(bindingComponent, root, 0);
        this.controlBar = controlBar;
        this.playButton = playButton;
        this.seekBar = seekBar;
        this.timeCurrent = timeCurrent;
        this.timeTotal = timeTotal;
        this.videoView = videoView;
        this.backButton = backButton;
    }
}
