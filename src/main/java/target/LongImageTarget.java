package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import app.ui.views.ZoomImageView;

/**
 * Glide target for a photo taller than the viewer page: the full-size drawable goes into the
 * ZoomImageView (which lets it be scrolled and zoomed) instead of a view-sized copy.
 */
public final class LongImageTarget extends CustomViewTarget<ZoomImageView, Drawable> {
    public LongImageTarget(ZoomImageView view) {
        super(view);
    }

    @Override
    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
        view.setImageDrawable(resource);
    }

    @Override
    protected void onResourceCleared(@Nullable Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }
}
