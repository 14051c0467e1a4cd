/*
 * Feeds each ValueAnimator frame to one of three targets, chosen by type. Type 0 sets an
 * ImageViewerFragment's root background to an animated ARGB color. Type 1 sets a view's alpha. Any
 * other type stores a float as a CircularProgressView's progress.
 */
package app.media.picker;

import android.animation.ValueAnimator;

import android.view.View;
import app.widget.CircularProgressView;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int type;

    public AnimationUpdateListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The target's class and the animator's value type must match the case, or the cast throws
        // ClassCastException on the first frame.
        switch (type) {
            case 0: {
                ImageViewerFragment fragment = (ImageViewerFragment) target;
                int color = (Integer) animation.getAnimatedValue();
                fragment.root.setBackgroundColor(color);
                return;
            }
            case 1: {
                // A fading icon view.
                View iconView = (View) target;
                float alpha = (Float) animation.getAnimatedValue();
                iconView.setAlpha(alpha);
                return;
            }
            default: {
                CircularProgressView progressView = (CircularProgressView) target;
                progressView.progress = (Float) animation.getAnimatedValue();
                // Assigning the field directly does not redraw the view, so invalidate asks for a
                // redraw.
                progressView.invalidate();
            }
        }
    }
}
