/*
 * Draws a tinted shape that morphs between a circle and a rotated teardrop as progress runs from 0
 * to 1, moving up and changing colour as it goes. animationRunnable advances progress by
 * scheduling itself on the drawable's callback. updatePath rebuilds the outline from progress and
 * the bounds, and drawShape fills it with a colour blended between the default and pressed state
 * colours. Bounds changes also rebuild the path, keeping path and bounds in step.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.os.SystemClock;
import android.view.animation.AccelerateDecelerateInterpolator;

import t.e_2;

public final class RadioButtonDrawable extends TintedShapeDrawable implements Animatable {
    public final Matrix matrix;
    public final Path path;
    public final RectF boundsF;
    public final int pressedColor;
    public final int defaultColor;
    public int duration;
    public int verticalOffset;
    public float progress;
    public float startRadius;
    public final float size;
    public boolean reverse;
    public long startTime;
    public boolean running;
    public final AccelerateDecelerateInterpolator interpolator;
    public AnimationListener listener;
    public final Runnable animationRunnable = new Runnable() {
        @Override
        public void run() {
            long currentTime = SystemClock.uptimeMillis();
            long elapsedTime = currentTime - startTime;
            if (elapsedTime < duration) {
                float deltaTime = elapsedTime / (float) duration;
                float scaledPercentage = interpolator.getInterpolation(deltaTime);
                // Runs about every 16 ms until duration (250 ms unless changed) has passed, easing
                // the elapsed fraction with an accelerate-decelerate curve; a frame at 125 ms uses
                // fraction 0.5.
                scheduleSelf(animationRunnable, currentTime + 16);

                progress = e_2.d(reverse ? 0 : 1, startRadius, scaledPercentage, startRadius);
                updatePath(getBounds());
                invalidateSelf();
            } else {
                // The last frame uses fraction 1, then reports completion: onAnimationStart when
                // running in reverse, onAnimationEnd otherwise.
                unscheduleSelf(animationRunnable);
                running = false;

                progress = e_2.d(reverse ? 0 : 1, startRadius, 1, startRadius);
                updatePath(getBounds());
                invalidateSelf();

                if (null != listener) {
                    if (reverse) {
                        listener.onAnimationStart();
                    } else {
                        listener.onAnimationEnd();
                    }
                }
            }
        }
    };

    public RadioButtonDrawable(ColorStateList colorStateList, int size) {
        super(colorStateList);
        progress = 0.0f;
        reverse = false;
        running = false;
        duration = 250;

        path = new Path();
        boundsF = new RectF();
        matrix = new Matrix();
        interpolator = new AccelerateDecelerateInterpolator();

        this.size = size;

        // The pressed colour is looked up for the enabled and pressed states together, falling
        // back to the default colour.
        int[] stateEnabledAndPressed = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        pressedColor = colorStateList.getColorForState(stateEnabledAndPressed, colorStateList.getDefaultColor());
        defaultColor = colorStateList.getDefaultColor();
    }

    @Override
    public void start() {
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void stop() {
        unscheduleSelf(animationRunnable);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updatePath(bounds);
    }

    public void updatePath(Rect rect) {
        float progress = this.progress;
        Path path = this.path;
        RectF rectF = this.boundsF;
        Matrix matrix = this.matrix;
        path.reset();

        // The side of the shape comes from e_2.d over the shorter bound edge, this.size and
        // progress.
        float offset = Math.min(rect.width(), rect.height());
        float size = e_2.d(offset, this.size, progress, this.size);

        float middle = size / 2;
        float topLeftRadius, topRightRadius, bottomRightRadius, bottomLeftRadius;
        float startX, startY, endX, endY;

        topLeftRadius = topRightRadius = bottomRightRadius = middle;
        // Three corners keep half the side as radius; the bottom-left one shrinks with progress,
        // so progress 0 gives a circle and progress 1 a square corner.
        bottomLeftRadius = middle * (1 - progress);

        startX = rect.left;
        startY = rect.top;
        endX = rect.left + size;
        endY = rect.top + size;
        rectF.set(startX, startY, endX, endY);
        float[] corners = new float[]{
                topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius,
                bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius,
        };

        path.addRoundRect(rectF, corners, Path.Direction.CCW);

        matrix.reset();

        float px = rect.left + middle;
        float py = rect.top + middle;
        // Rotating -45 degrees about the square's centre turns that square corner to point
        // straight down.
        matrix.postRotate(-45, px, py);

        // Centres the shape horizontally: width 100 and side 40 shift it by 30.
        matrix.postTranslate((rect.width() - size) / 2, 0);

        // The vertical shift fades with progress: with bottom 100, side 40 and verticalOffset 10
        // it is 50 at progress 0, 25 at 0.5 and 0 at 1.
        float postTranslateY = (rect.bottom - size - verticalOffset) * (1 - progress);
        matrix.postTranslate(0, postTranslateY);

        path.transform(matrix);
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        Path path = this.path;
        if (!path.isEmpty()) {
            paint.setStyle(Paint.Style.FILL);

            float progress = this.progress;
            int pressedColor = this.pressedColor;
            int defaultColor = this.defaultColor;

            // Each channel is blended linearly, so at progress 0.25 a pressed red of 200 and a
            // default red of 0 give 50; setColor here replaces the colour and alpha that draw set
            // on the paint.
            float pa = 1 - progress;
            int a = (int) (progress * Color.alpha(pressedColor) + pa * Color.alpha(defaultColor));
            int r = (int) (progress * Color.red(pressedColor) + pa * Color.red(defaultColor));
            int g = (int) (progress * Color.green(pressedColor) + pa * Color.green(defaultColor));
            int b = (int) (progress * Color.blue(pressedColor) + pa * Color.blue(defaultColor));
            paint.setColor(Color.argb(a, r, g, b));

            canvas.drawPath(path, paint);
        }
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }
}
