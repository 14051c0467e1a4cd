/*
 * Draws a sweeping bar. showProgress starts an endlessly repeating one-second animator whose
 * fraction drives onDraw, and the view stops that animator when it is detached.
 */
package app.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload progress under an image message: an indeterminate bar that sweeps while animator runs
 * (the adapter cancels it when the upload ends).
 */
public class MessageFooterView extends View {
    public Animator animator;
    private float fraction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MessageFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#80FFFFFF"));
    }

    /** Shows the view and starts the sweep. */
    public void showProgress() {
        setVisibility(VISIBLE);
        // Cancelling any earlier animator first keeps repeated calls from stacking two sweeps that
        // write the same fraction.
        if (animator != null) animator.cancel();
        ValueAnimator sweep = ValueAnimator.ofFloat(0f, 1f);
        sweep.setDuration(1000L);
        sweep.setRepeatCount(ValueAnimator.INFINITE);
        sweep.addUpdateListener(a -> {
            fraction = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator = sweep;
        sweep.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        // The bar is a quarter of the width, and its left edge runs from 0 to three quarters of
        // the width; at fraction 1 on a 400 px view it spans 300 to 400.
        float left = fraction * width * 0.75f;
        canvas.drawRect(left, 0, left + width * 0.25f, getHeight(), paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) animator.cancel();
    }
}
