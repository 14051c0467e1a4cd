/*
 * A horizontal range slider with two thumbs on one track, each holding a float value on a 0 to max
 * scale. The constructor reads drawables and sizes from styled attributes and fills in defaults.
 * onDraw paints the background, the span up to secondProgress, the span up to progress over it,
 * and a thumb at each end. onTouchEvent maps the touch x to a value, moves the chosen thumb while
 * keeping 5 units between them, and reports drag start, change and stop.
 */
package app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DualSliderView extends View {
	
	
	public final Rect thumbRect = new Rect();
	public final Rect trackRect = new Rect();
	public Drawable progressDrawable;
	public Drawable secondaryDrawable;
	public Drawable backgroundDrawable;
	public Drawable thumbDrawable;
	public int thumbHeight, thumbWidth;
	public int trackHeight;
	public float progress;
	public float secondProgress;
	public long max;
	public boolean draggingProgressThumb = false;
	public int width, height;
	public SliderChangeListener sliderListener;
	
	public DualSliderView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray array = context.obtainStyledAttributes(attrs, com.bs.chat.R.styleable.DualSliderView);
		max = array.getInt(2, 100);
		progress = array.getInt(1, 0);
		secondProgress = array.getInt(5, 0);
		progressDrawable = array.getDrawable(0);
		secondaryDrawable = array.getDrawable(4);
		backgroundDrawable = array.getDrawable(10);
		if (backgroundDrawable == null) {
			backgroundDrawable = new ColorDrawable(Color.parseColor("#4cffffff"));
		}
		// Missing progress or secondary drawables fall back to the background, so all three layers
		// are non-null.
		if (progressDrawable == null) {
			progressDrawable = backgroundDrawable;
		}
		if (secondaryDrawable == null) {
			secondaryDrawable = backgroundDrawable;
		}
		thumbDrawable = array.getDrawable(7);
		int defaultThumbSize = dpToPx(context, 20);
		// A missing or plain colour thumb becomes a round drawable in that colour, or white, with
		// a thin outline, sized 20dp so it has an intrinsic size.
		if (thumbDrawable == null || thumbDrawable instanceof ColorDrawable) {
			
			ColorDrawable colorDrawable = (ColorDrawable) thumbDrawable;
			int color;
			if (colorDrawable == null) {
				color = Color.WHITE;
			} else {
				color = colorDrawable.getColor();
			}
			GradientDrawable drawable = new GradientDrawable();
			drawable.setColor(color);
			drawable.setSize(defaultThumbSize, defaultThumbSize);
			drawable.setCornerRadius(defaultThumbSize / 2.0f);
			drawable.setStroke(dpToPx(context, 1), Color.parseColor("#DEDEEE"));
			thumbDrawable = drawable;
		}
		thumbWidth = thumbDrawable.getIntrinsicWidth();
		// A Drawable reports -1 when it has no intrinsic size; then the attribute, or 20dp, is
		// used.
		if (thumbWidth == -1) {
			thumbWidth = array.getDimensionPixelOffset(9, defaultThumbSize);
		}
		thumbHeight = thumbDrawable.getIntrinsicHeight();
		if (thumbHeight == -1) {
			thumbHeight = array.getDimensionPixelOffset(8, defaultThumbSize);
		}
		// The track is as tall as the tallest layer; only when all three report -1 does the
		// attribute, or 2dp, apply.
		trackHeight = Math.max(Math.max(progressDrawable.getIntrinsicHeight(), secondaryDrawable.getIntrinsicHeight()),
			backgroundDrawable.getIntrinsicHeight());
		if (trackHeight == -1) {
			trackHeight = array.getDimensionPixelOffset(6, dpToPx(context, 2));
		}
		array.recycle();
	}
	
	public static int dpToPx(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to nearest: 20dp at density 2.625 gives 52.5 + 0.5, so 53 pixels.
		return (int) (dp * scale + 0.5f);
	}
	
	public long getMax() {
		return max;
	}
	
	public void setMax(long max) {
		this.max = max;
	}

	/** The age filter's names for the track's maximum and the two thumbs. */
	public long getMaxValue() {
		return max;
	}

	public long getStartValue() {
		return (long) progress;
	}

	public long getEndValue() {
		return (long) secondProgress;
	}

	public void setStartValue(long value) {
		setProgress(value);
	}

	public void setEndValue(long value) {
		setSecondProgress(value);
	}
	
	public long getProgress() {
		return (long) progress;
	}
	
	public long getSecondProgress() {
		return (long) secondProgress;
	}
	
	public void setOnSliderChangeListener(SliderChangeListener sliderChangeListener) {
		sliderListener = sliderChangeListener;
	}
	
	public void setProgress(long progress) {
		setProgress((float) progress);
	}
	
	public void setSecondProgress(long progress) {
		setSecondProgress((float) progress);
	}
	
	public void setProgress(float progress) {
		this.progress = progress;
		// postInvalidate can be called off the UI thread; the redraw happens later.
		postInvalidate();
	}
	
	public void setSecondProgress(float progress) {
		this.secondProgress = progress;
		postInvalidate();
	}
	
	@Override
	public final void onDraw(Canvas canvas) {
		int trackWidth = width - getPaddingLeft() - getPaddingRight();
		int trackLeft = getPaddingLeft();
		int trackRight = width - getPaddingRight();
		// Centres the track vertically but keeps it within the padding, the bottom limit winning
		// on a clash; height 40, track 4, no padding gives top 18.
		int trackTop = Math.min(Math.max((height - trackHeight) / 2, getPaddingTop()), height - getPaddingBottom() - trackHeight);
		int trackBottom = trackHeight + trackTop;
		trackRect.set(trackLeft, trackTop, trackRight, trackBottom);
		backgroundDrawable.setBounds(trackRect);
		backgroundDrawable.draw(canvas);
		// trackRect.right is reused: each layer spans from the left padding to its value's share
		// of trackWidth, so max 100, width 400 and 80 give left + 320; progress is drawn after,
		// over the secondary span.
		int secondaryRight = trackRect.right = getPaddingLeft() + (int) ((secondProgress / max) * trackWidth);
		secondaryDrawable.setBounds(trackRect);
		secondaryDrawable.draw(canvas);
		int progressRight = trackRect.right = getPaddingLeft() + (int) ((progress / max) * trackWidth);
		progressDrawable.setBounds(trackRect);
		progressDrawable.draw(canvas);
		int thumbTop = trackRect.top + (trackRect.height() - thumbHeight) / 2;
		thumbRect.top = thumbTop;
		// Each thumb is centred on its layer's end and on the track; the one drawable is drawn
		// twice with different bounds.
		thumbRect.right = thumbWidth / 2 + secondaryRight;
		thumbRect.left = thumbRect.right - thumbWidth;
		thumbRect.bottom = thumbRect.top + thumbHeight;
		thumbDrawable.setBounds(thumbRect);
		thumbDrawable.draw(canvas);
		thumbRect.right = thumbWidth / 2 + progressRight;
		thumbRect.left = thumbRect.right - thumbWidth;
		thumbDrawable.setBounds(thumbRect);
		thumbDrawable.draw(canvas);
	}
	
	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Cached for onDraw and onTouchEvent, which read these instead of getWidth and getHeight.
		width = w;
		height = h;
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Asked on every event, so scrolling parents cannot take over the drag.
		getParent().requestDisallowInterceptTouchEvent(true);
		int trackWidth = width - getPaddingLeft() - getPaddingRight();
		int trackLeft = getPaddingLeft();
		// Touch x is clamped to the track, then scaled: width 400, max 100, 100 pixels past the
		// left padding gives 25.
		float x = Math.max(event.getX() - trackLeft, 0);
		x = Math.min(x, trackWidth);
		float value = (x / trackWidth) * max;
		float activeProgress = (secondProgress + progress) / 2;
		// The thumb is chosen only at ACTION_DOWN: the start thumb when the touch is below the
		// midpoint of the two values, else the end thumb; later moves keep that choice.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			draggingProgressThumb = value < activeProgress;
		}
		if (draggingProgressThumb) {
			// Keeps a gap of 5: with values 20 and 80, a touch at 90 on the start thumb sets it to
			// 75.
			setProgress(Math.min(value, secondProgress - 5));
		} else {
			setSecondProgress(Math.max(value, progress + 5));
		}
		// The values are already updated even when no listener is set.
		if (sliderListener == null) {
			return true;
		}
		// DOWN reports onDragStart, MOVE reports values truncated to long, UP reports onDragStop;
		// other actions report nothing.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				sliderListener.onDragStart(this);
				break;
			case MotionEvent.ACTION_MOVE:
				sliderListener.onProgressChanged(this, (long) progress, (long) secondProgress);
				break;
			case MotionEvent.ACTION_UP:
				sliderListener.onDragStop(this);
				break;
		}
		return true;
	}
	
	
	public interface SliderChangeListener {
		void onDragStart(DualSliderView v);
		
		void onProgressChanged(DualSliderView v, long progress, long secondProgress);
		
		void onDragStop(DualSliderView v);
		
	}
	
}
