/*
 * Binds video MediaItems into grid cells, each showing a square thumbnail, the duration and a
 * check icon. The icon's tint and a dark overlay on the thumbnail follow item.selected. Taps on a
 * whole cell go through the base adapter's bindItemClick. Taps on the check icon go to
 * itemClickListener3, which gets the position from the icon's tag.
 */
package app.media.picker;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.media.MediaItem;
import com.bumptech.glide.request.RequestOptions;
import activity.VideoPickActivity;

public final class VideoGridAdapter extends ClickableListAdapter<MediaItem> {
    public final Context context;
    /**
     * Attached only in onCreateViewHolder, so it must be set before holders are created; holders
     * made earlier keep no icon listener.
     */
    public View.OnClickListener itemClickListener3;
    public final int thumbSize;

    public VideoGridAdapter(VideoPickActivity context, ArrayList images) {
        super(images);
        this.context = context;
        // Thumbnails are decoded at a third of the screen width, for example 360 by 360 px on a
        // 1080 px wide screen.
        this.thumbSize = WindowUtils.getScreenWidth(this.context) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VideoGridAdapter.ViewHolder holder = new VideoGridAdapter.ViewHolder(LayoutInflater.from(this.context).inflate(2131493252, parent, false));
        this.bindItemClick(parent, holder);
        if (this.itemClickListener3 != null) {
            holder.checkIcon.setOnClickListener(this.itemClickListener3);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoGridAdapter.ViewHolder holder = (VideoGridAdapter.ViewHolder) viewHolder;
        MediaItem item = (MediaItem)this.items.get(position);
        int color = this.context.getResources().getColor(item.selected ? 2131100345 : 2131100403);
        holder.checkIcon.setColorFilter(color);
        // The tag is refreshed on every bind because recycled holders move between positions.
        holder.checkIcon.setTag(position);
        // Selected cells get a translucent black overlay with alpha 0x88. Unselected cells get a
        // fully transparent filter, which clears any overlay left from an earlier bind.
        int colorFilter = Color.parseColor(item.selected ? "#88000000" : "#00000000");
        holder.thumbnailView.setColorFilter(colorFilter);
        // Duration is held in milliseconds; for example, 65000 becomes 65 seconds before it is
        // passed to formatDuration.
        String duration = AppUtils.formatDuration(item.duration / 1000L);
        holder.durationText.setText(duration);
        String video = item.path;
        AppUtils.loadImage(video, holder.thumbnailView, AppUtils.defaultImageOptions().override(this.thumbSize, this.thumbSize));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView checkIcon;
        public final ImageView thumbnailView;
        public final TextView durationText;

        public ViewHolder(View view) {
            super(view);
            this.thumbnailView = (ImageView)view.findViewById(2131296840);
            this.checkIcon = (ImageView)view.findViewById(2131296861);
            this.durationText = (TextView)view.findViewById(2131297441);
        }
    }
}
