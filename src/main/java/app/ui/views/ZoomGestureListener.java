package app.ui.views;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Taps, long presses, double taps and drags of a {@link ZoomImageView}: a tap goes to its click
 * listener, a long press to its long-click listener, a double tap zooms to maxScale (or back to
 * minScale when zoomed in), and a drag pans the image within the view (or drags it to dismiss
 * while dismissing).
 */
public final class ZoomGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final ZoomImageView image;

    public ZoomGestureListener(ZoomImageView image) {
        this.image = image;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (image.clickListener != null) {
            image.clickListener.onClick(image);
            return true;
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (image.longClickListener != null) {
            image.longClickListener.onLongClick(image);
        }
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        float scale = ZoomImageView.currentScale(image);
        float target = scale < image.maxScale ? image.maxScale : image.minScale;
        image.flinger.animateScaleTo(target, new PointF(e.getX(), e.getY()));
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e2.getPointerCount() > 1 || image.flinger.isAnimating()) {
            return false;
        }
        if (image.dismissing && e1 != null) {
            // Dragging down shrinks the image towards dismissal.
            float progress = 1 - (e2.getY() - e1.getY()) / (image.viewHeight - e1.getY());
            image.dismissOnDrag(progress, false);
            return true;
        }
        RectF r = ZoomImageView.currentScaleRect(image);
        float dx = ZoomImageView.clampTranslation(image, -distanceX, r, 0);
        float dy = ZoomImageView.clampTranslation(image, -distanceY, r, 1);
        image.drawMatrix.postTranslate(dx, dy);
        image.setImageMatrix(image.drawMatrix);
        return true;
    }
}
