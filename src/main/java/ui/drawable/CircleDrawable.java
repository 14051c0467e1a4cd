/*
 * Draws a filled circle of diameter size, centred in its bounds, until its DelayRunnable runs and
 * hides it; stop shows it again and cancels any pending run.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public final class CircleDrawable extends TintedShapeDrawable implements Animatable {
    public final DelayRunnable delayRunnable = new DelayRunnable(this);

    /**
     * Diameter in pixels, also reported as the intrinsic width and height.
     */
    public final int size;

    public boolean delayElapsed;
    public boolean running;

    public CircleDrawable(ColorStateList colorStateList, int size) {
        super(colorStateList);
        this.size = size;
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        if (!delayElapsed) {
            Rect bounds = getBounds();
            // size / 2 is integer division before widening, so a size of 15 gives a radius of 7.0.
            float radius = size / 2;
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), radius, paint);
        }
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
        delayElapsed = false;
        running = false;
        unscheduleSelf(delayRunnable);
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    public static final class DelayRunnable implements Runnable {
        public final CircleDrawable circle;

        public DelayRunnable(CircleDrawable circle) {
            this.circle = circle;
        }

        @Override
        public void run() {
            // Marks the delay as over, which makes drawShape skip the circle, then redraws and
            // clears running.
            CircleDrawable circle = this.circle;
            circle.delayElapsed = true;
            circle.invalidateSelf();
            circle.running = false;
        }
    }
}
