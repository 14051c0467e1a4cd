/*
 * ViewPager2 adapter that shows each MediaItem on a zoomable page. It registers the photo and
 * badge view ids, so taps on them reach clickListener. It measures the screen once, when the first
 * holder is created. On bind it chooses a source: a complete cached full-size file, the original
 * URL or the path. It also picks a loading target by whether the image is taller, relative to its
 * width, than the available screen. dismissListener and clickListener are read in
 * onCreateViewHolder, so they must be set before the pager creates pages.
 */
package app.media.picker;

import com.bs.chat.R;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.media.MediaItem;
import target.LongImageTarget;
import app.ui.views.ZoomImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PhotoPagerAdapter extends ClickableListAdapter<MediaItem> {

    /**
     * Given to each page's ZoomImageView when its holder is created.
     */
    public ZoomImageView.DismissListener dismissListener;

    /**
     * Zero means not measured yet. It is filled once from the screen width.
     */
    public int viewWidth = 0;
    /**
     * Full display height, or -1 if no window manager was available.
     */
    public int screenHeight = 0;

    public PhotoPagerAdapter(ArrayList<MediaItem> photos) {
        super(photos);
        // selectedPositions holds view ids here: the photo and badge views whose taps are
        // forwarded.
        Collections.addAll(selectedPositions, R.id.photoView, R.id.badgeView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_zoom_photo, parent, false);
        PhotoViewHolder holder = new PhotoViewHolder(view);
        holder.photoView.setOnDismissingListener(dismissListener);
        bindItemClick(parent, holder);
        // Without a clickListener, no per-view click handlers are attached. Ids missing from the
        // layout are skipped.
        if (clickListener != null) {
            for (int id : selectedPositions) {
                View v = holder.itemView.findViewById(id);
                if (v == null) continue;
                v.setOnClickListener(new HolderClickListener(this, holder));
            }
        }

        // Measured only once, because every holder shares the same screen size.
        if (viewWidth == 0) {
            viewWidth = WindowUtils.getScreenWidth(holder.itemView.getContext());
            WindowManager wm = (WindowManager) holder.itemView.getContext().getSystemService(Context.WINDOW_SERVICE);
            int height = -1;
            if (wm != null) {
                Point point = new Point();
                // getRealSize includes the system bars, which suits a dialog drawn behind them.
                wm.getDefaultDisplay().getRealSize(point);
                height = point.y;
            }
            screenHeight = height;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
        photoHolder.itemView.setTag(position);
        MediaItem photo = items.get(position);
        // Default source: the original URL when showOriginal is set and one exists, otherwise the
        // display path.
        String url = photo.showOriginal && photo.originalUrl != null ? photo.originalUrl : photo.path;
        // Prefer the already downloaded full-size copy from the cache
        if (photo.originalUrl != null && photo.originalUrl.startsWith("http")) {
            File dir = new File(holder.itemView.getContext().getCacheDir(), "fullImage");
            List<String> pathSegments = Uri.parse(photo.originalUrl).getPathSegments();
            if (pathSegments.size() > 0) {
                File file = new File(dir, pathSegments.get(pathSegments.size() - 1));
                // The copy is used only when its length equals photo.size, so a partly written
                // file is ignored.
                if (file.exists() && file.length() == photo.size) {
                    url = file.getAbsolutePath();
                }
            }
        }

        int maxWidth = viewWidth - photoHolder.photoView.getPaddingStart() - photoHolder.photoView.getPaddingEnd();
        int maxHeight = screenHeight;
        maxHeight -= photoHolder.photoView.getPaddingTop() + photoHolder.photoView.getPaddingBottom();
        // Compares height-to-width ratios. On a 1080x2340 area with no padding, the limit is about
        // 2.17, so a 1000x3000 photo (ratio 3.0) takes the long path. A width of 0 with a positive
        // height gives Infinity, which also counts as long.
        boolean isLong = photo.height * 1.0F / photo.width > (float) maxHeight * 1.0F / maxWidth;
        if (isLong) {
            RequestBuilder<Drawable> b = Glide.with(photoHolder.photoView.getContext()).load(url).placeholder(R.drawable.photo_placeholder);
            LongImageTarget target = new LongImageTarget(photoHolder.photoView);
            // Tall images are loaded through LongImageTarget instead of straight into the view.
            b.into(target);
        } else {
            Glide.with(photoHolder.photoView.getContext()).load(url).placeholder(R.drawable.photo_placeholder).into(photoHolder.photoView);
        }
        // The badge appears only on videos. Its tap is forwarded to the fragment, which opens the
        // video.
        photoHolder.badgeView.setVisibility(photo.isVideo() ? View.VISIBLE : View.GONE);
    }

    /**
     * Caches the page's zoomable photo view and video badge, so binding does no view lookups.
     */
    public final static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public final ZoomImageView photoView;
        public final ImageView badgeView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView);
            badgeView = itemView.findViewById(R.id.badgeView);
        }
    }
}
