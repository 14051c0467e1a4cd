package app.ui.views;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of a {@link ZoomImageView}: scales the image matrix about the pinch focus (adjusted so
 * an image smaller than the view stays aligned) and remembers the focus, so lifting a finger can
 * spring the scale back into [minScale, maxScale].
 */
public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final ZoomImageView image;

    public ScaleGestureListener(ZoomImageView image) {
        this.image = image;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float scaleBy = detector.getScaleFactor();
        if (Float.isNaN(scaleBy) || Float.isInfinite(scaleBy) || image.getDrawable() == null) {
            return false;
        }
        float focusX = image.adjustTranslation(detector.getFocusX(), scaleBy, 0);
        float focusY = image.adjustTranslation(detector.getFocusY(), scaleBy, 1);
        image.pendingFocus = new PointF(detector.getFocusX(), detector.getFocusY());
        image.drawMatrix.postScale(scaleBy, scaleBy, focusX, focusY);
        image.setImageMatrix(image.drawMatrix);
        return true;
    }
}
