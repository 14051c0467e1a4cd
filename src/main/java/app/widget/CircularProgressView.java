/*
 * Draws a ring-shaped progress indicator. The filled part uses a diagonal two-colour gradient and
 * the unfilled rest uses a solid colour. The constructor reads sizes, angles, colours and cap
 * style from XML attributes into two stroke paints. onSizeChanged fits the arc bounds and gradient
 * to the padded view, and onDraw turns progress/max into an angle on each frame. setProgress
 * redraws at once, while animateProgress runs a ValueAnimator from the current value to the
 * target.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Nullable;
import com.bs.chat.R;

import app.media.picker.AnimationUpdateListener;

public class CircularProgressView extends View {

    public static final int DEFAULT_PROGRESS = 0;
    public final RectF arcBounds;
    public final PointF center;
    public float progress;
    public ValueAnimator animator;
    /**
     * Denominator of the fill fraction in onDraw; it defaults to 100 when the attribute is absent.
     */
    public long max;
    public Paint strokePaint;
    public Paint progressPaint;
    public int startColor;
    public int endColor;
    public float strokeWidth;
    /**
     * Start angle in degrees; onDraw rotates the canvas by it around the centre instead of
     * offsetting the arcs.
     */
    public float rotation;
    public float sweepAngle;

    public CircularProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        arcBounds = new RectF();
        center = new PointF();
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CircularProgressView);
        max = array.getInt(R.styleable.CircularProgressView_cpv_max, 100);
        progress = array.getInt(R.styleable.CircularProgressView_cpv_progress, DEFAULT_PROGRESS);
        // The default stroke is 5dp rounded to whole pixels, e.g. density 2.0 gives (int)(10 +
        // 0.5) = 10 px.
        strokeWidth = array.getDimension(R.styleable.CircularProgressView_cpv_stroke_width, (int) (5 * getContext().getResources().getDisplayMetrics().density + 0.5f));
        rotation = array.getFloat(R.styleable.CircularProgressView_cpv_start_angle, 0);
        sweepAngle = array.getFloat(R.styleable.CircularProgressView_cpv_sweep_angle, 360);
        // This colour goes on progressPaint, which onDraw uses for the unfilled remainder of the
        // ring, not for the filled part.
        int color = array.getColor(R.styleable.CircularProgressView_cpv_progress_color, 0xFFFFFFFF);
        startColor = array.getColor(R.styleable.CircularProgressView_cpv_start_color, 0xFFFF0000);
        endColor = array.getColor(R.styleable.CircularProgressView_cpv_end_color, 0xFFFFFF00);
        boolean strokeCap = array.getBoolean(R.styleable.CircularProgressView_cpv_round_cap, true);
        array.recycle();
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        if (strokeCap) {
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
        }
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(color);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        if (strokeCap) {
            progressPaint.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    public void setMax(long max) {
        this.max = max;
    }

    public long getProgress() {
        return (long)progress;
    }

    public long getMax() {
        return max;
    }

    /**
     * 更改进度
     * @param current  新进度
     */
    public void setProgress(int current) {
        animateProgress(current,false);
    }

    /**
     * 进度更新动画
     * @param current  新进度
     */
    public void animateProgress(int current,boolean animate) {
        if (animate) {
            final float end = current;
            float start = progress;
            // A running animation is cancelled first so that two animators never write progress at
            // the same time.
            if (animator != null && animator.isRunning()) {
                animator.cancel();
            }
            // Runs from the current progress to the target over one second with an
            // accelerate-decelerate curve; frame updates are handed to AnimationUpdateListener.
            animator = ValueAnimator.ofFloat(start, end);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(1000L);
            animator.addUpdateListener(new AnimationUpdateListener(this,2));
            animator.start();
            return;
        }
        // Without animation the value is stored directly; postInvalidate queues a redraw and may
        // be called from a thread other than the UI thread.
        progress = current;
        postInvalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The save/restore pair keeps the start-angle rotation from affecting anything drawn after
        // this view.
        canvas.save();
        // Example: sweepAngle 360, progress 25, max 100 gives 90 degrees, so the gradient arc
        // covers 0–90 and the solid arc starts at 90 with a span of 270.
        float targetAngle = sweepAngle * (progress/max);
        canvas.rotate(rotation,center.x,center.y);
        canvas.drawArc(arcBounds,targetAngle,sweepAngle - targetAngle,false,progressPaint);
        canvas.drawArc(arcBounds,0,targetAngle,false,strokePaint);
        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = strokeWidth;
        int availableWidth = w -getPaddingLeft() - getPaddingRight();
        int availableHeight = h -getPaddingTop() - getPaddingBottom();
        int minSize = (int)(2* width);
        // The radius leaves one stroke width of room on each side. Example: 200x200, no padding,
        // 10 px stroke gives 180/2 = 90, so the bounds run from 5 to 195 and the stroke spans
        // 90–100 px from the centre.
        float ovalSize = Math.min(availableWidth - minSize,availableHeight - minSize) / 2f;
        center.x = w/2f;
        center.y = h/2f;
        arcBounds.left = center.x - ovalSize - width / 2;
        arcBounds.top = center.y - ovalSize - width / 2;
        arcBounds.right = center.x + ovalSize + width / 2;
        arcBounds.bottom = center.y + ovalSize + width / 2;
        // The gradient runs corner to corner across the oval in absolute coordinates, which is why
        // it is rebuilt on every size change.
        Shader gradient = new LinearGradient(center.x - ovalSize,center.y - ovalSize,
                center.x + ovalSize,center.y + ovalSize,
                new int[]{startColor, endColor}, null, Shader.TileMode.MIRROR);
        strokePaint.setShader(gradient);
    }
}
