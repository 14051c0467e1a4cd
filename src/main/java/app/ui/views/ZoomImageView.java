/*
 * Shows an image that can be zoomed and panned through one matrix, and dragged downward to close
 * an image viewer. The base matrix is rebuilt from the chosen scale type on the first global
 * layout after a new image and on any bounds change, and that sets minScale and maxScale.
 * onTouchEvent tracks edge and dismiss state, then hands every event to a gesture detector and a
 * scale detector. FlingRunnable applies translate and scale animations to drawMatrix frame by
 * frame, and adjustTranslation picks scale pivots that keep the image against the view's edges.
 */
package app.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.appcompat.widget.AppCompatImageView;


import app.media.MediaItem;

import app.media.picker.ImageViewerFragment;
import app.media.picker.ViewerDismissListener;

public class ZoomImageView extends AppCompatImageView implements ViewTreeObserver.OnGlobalLayoutListener, View.OnLayoutChangeListener {
	
	/**
	 * The one matrix that gestures and animations change; it takes effect only when passed to
	 * setImageMatrix.
	 */
	public final Matrix drawMatrix = new Matrix();
	public final FlingRunnable flinger;
	public final GestureDetector gestureDetector;
	public final ScaleGestureDetector scaleDetector;
	public final int touchSlop;
	public final int dismissThreshold;
	public PointF pendingFocus;
	public View.OnLongClickListener longClickListener;
	public View.OnClickListener clickListener;
	public boolean atHorizontalEdge = false;
	public float touchDownX;
	public boolean atVerticalEdge = false;
	public boolean dismissing = false;
	public float touchDownY;
	/**
	 * Set by updateBaseMatrix to the fitted scale; maxScale is three times it.
	 */
	public float minScale;
	/**
	 * The scale type the base matrix follows, while the ImageView itself stays in MATRIX mode.
	 */
	public android.widget.ImageView.ScaleType currentScaleType = android.widget.ImageView.ScaleType.FIT_CENTER;
	public boolean baseMatrixApplied;
	public float maxScale;
	public int viewWidth;
	public int viewHeight;
	public DismissListener dismissListener;
	
	public ZoomImageView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs, 0);
		dismissThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, ctx.getResources().getDisplayMetrics());
		// MATRIX goes to the superclass so the view draws with drawMatrix; any other type passed
		// later is only stored for updateBaseMatrix.
		setScaleType(android.widget.ImageView.ScaleType.MATRIX);
		addOnLayoutChangeListener(this);
		ViewConfiguration config = ViewConfiguration.get(ctx);
		touchSlop = config.getScaledTouchSlop();
		flinger = new FlingRunnable();
		gestureDetector = new GestureDetector(ctx, new ZoomGestureListener(this));
		scaleDetector = new ScaleGestureDetector(ctx, new ScaleGestureListener(this));
	}
	
	/**
	 * Limits a pan offset along one axis (0 for x, otherwise y) so the mapped rect r cannot pull
	 * away from the view's edges, and an image that fits along that axis gets no pan at all.
	 * Example: view 1000 wide, r from -200 to 1300, offset +300: -200 + 300 is above 0, so the
	 * offset becomes 200. While dismissing, the offset passes unchanged.
	 */
	public static float clampTranslation(ZoomImageView image, float offset, RectF r, int axis) {
		if (!image.dismissing) {
			int maxLength;
			float min, max;
			if (axis == 0) {
				maxLength = image.viewWidth;
			} else {
				maxLength = image.viewHeight;
			}
			if (axis == 0) {
				min = r.left;
			} else {
				min = r.top;
			}
			if (axis == 0) {
				max = r.right;
			} else {
				max = r.bottom;
			}
			if (Math.round(max - min) <= maxLength) {
				offset = 0;
			} else if (min + offset > 0) {
				offset = -min;
			} else if (max + offset < maxLength) {
				offset = maxLength - max;
			}
		}
		return offset;
	}
	
	public static float currentScale(ZoomImageView image) {
		return image.getCurrentScale();
	}
	
	public static RectF currentScaleRect(ZoomImageView image) {
		return image.getCurrentScaleRectF();
	}
	
	/**
	 * Reads the x scale entry, which stands for the zoom level when x and y are scaled equally.
	 */
	private float getCurrentScale() {
		float[] values = new float[9];
		drawMatrix.getValues(values);
		return values[Matrix.MSCALE_X];
	}
	
	/**
	 * Maps the drawable's intrinsic bounds through drawMatrix to find where the image sits on
	 * screen; without a drawable the rect stays all zero.
	 */
	private RectF getCurrentScaleRectF() {
		RectF rect = new RectF();
		Drawable drawable = getDrawable();
		if (drawable != null) {
			rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
			drawMatrix.mapRect(rect);
		}
		return rect;
	}
	
	/**
	 * Returns a pivot on one axis for scaling by scaleBy. A point x scaled about pivot p lands at
	 * p + (x - p) * scaleBy, and each branch solves that for p. A result shorter than the view is
	 * placed at the start for FIT_START, flush with the end for FIT_END, or centred otherwise. If
	 * the near edge would move inside 0 or the far edge inside the view, that edge is pinned;
	 * otherwise the given point is kept.
	 */
	public final float adjustTranslation(float translate, float scaleBy, int axis) {
		// A factor of 1 moves nothing and would make 1 - scaleBy zero in the divisions below.
		if (scaleBy == 1) {
			return translate;
		}
		RectF r = getCurrentScaleRectF();
		float t1, t2;
		if (axis == 0) {
			t1 = r.left;
		} else {
			t1 = r.top;
		}
		if (axis == 0) {
			t2 = r.right;
		} else {
			t2 = r.bottom;
		}
		int total;
		if (axis == 0) {
			total = viewWidth;
		} else {
			total = viewHeight;
		}
		float imageLength = (t2 - t1) * scaleBy;
		if (Math.round(imageLength) < total) {
			float delta = 0;
			if (currentScaleType == android.widget.ImageView.ScaleType.FIT_START) {
			} else if (currentScaleType == android.widget.ImageView.ScaleType.FIT_END) {
				delta = total - imageLength;
			} else {
				delta = (total - imageLength) / 2;
			}
			// Example: view 1000, image from 0 to 2000, scaleBy 0.25: length 500, centred delta
			// 250, pivot 250 / 0.75 = 333.3, and 333.3 - 333.3 * 0.25 = 250.
			translate = (delta - t1 * scaleBy) / (1 - scaleBy);
		} else if ((translate - t1) * scaleBy < translate) {
			translate = (t1 * scaleBy) / (scaleBy - 1);
		} else if ((t2 - translate) * scaleBy < total - translate) {
			translate = (total - t2 * scaleBy) / (1 - scaleBy);
		}
		return translate;
	}
	
	/**
	 * Rebuilds drawMatrix from scratch for currentScaleType, dropping any zoom or pan, and records
	 * the view size used by the clamp and edge checks.
	 */
	public final void updateBaseMatrix() {
		Matrix m = drawMatrix;
		m.reset();
		viewWidth = getWidth();
		viewHeight = getHeight();
		if (getDrawable() == null) {
			return;
		}
		Matrix tempMatrix = new Matrix();
		Drawable drawable = getDrawable();
		int drawableWidth = drawable.getIntrinsicWidth();
		int drawableHeight = drawable.getIntrinsicHeight();
		int width = getWidth() - getPaddingStart() - getPaddingEnd();
		int height = getHeight() - getPaddingTop() - getPaddingBottom();
		boolean fits = drawableWidth <= width && drawableHeight <= height;
		// True when the image is taller for its width than the padded area is.
		boolean fillVertically = (drawableHeight * 1f / drawableWidth) > ((height * 1f) / width);
		android.widget.ImageView.ScaleType scaleType = getScaleType();
		
		if (android.widget.ImageView.ScaleType.CENTER == scaleType) {
			tempMatrix.setTranslate(Math.round(0.5f * (width - drawableWidth)), Math.round(0.5f * (height - drawableHeight)));
		} else if (android.widget.ImageView.ScaleType.CENTER_CROP == scaleType) {
			float scaleFactor, dx = 0, dy = 0;
			// A relatively wider image is scaled to the height and centred horizontally, otherwise
			// it is scaled to the width and centred vertically, so the area is always covered.
			if (drawableWidth * height > (width) * drawableHeight) {
				scaleFactor = (height) / (float) drawableHeight;
				dx = 0.5f * ((width) - scaleFactor * drawableWidth);
			} else {
				scaleFactor = (width) / (float) drawableWidth;
				dy = 0.5f * ((height) - scaleFactor * drawableHeight);
			}
			tempMatrix.setScale(scaleFactor, scaleFactor);
			tempMatrix.postTranslate(Math.round(dx), Math.round(dy));
		} else if (android.widget.ImageView.ScaleType.CENTER_INSIDE == scaleType) {
			float scaleFactor;
			// Keeps size 1 when the image already fits, else shrinks by the smaller ratio.
			if (fits) {
				scaleFactor = 1;
			} else {
				float scaleX = width / (float) drawableWidth;
				float scaleY = height / (float) drawableHeight;
				scaleFactor = Math.min(scaleX, scaleY);
			}
			float dx = Math.round(0.5f * ((width) - scaleFactor * drawableWidth));
			float dy = Math.round(0.5f * ((height) - scaleFactor * drawableHeight));
			tempMatrix.setScale(scaleFactor, scaleFactor);
			tempMatrix.postTranslate(dx, dy);
		} else if (android.widget.ImageView.ScaleType.FIT_CENTER == scaleType && fillVertically) {
			float ratio = width / (float) drawableWidth;
			float horizontalPadding = (width - (drawableWidth * ratio)) / 2;
			tempMatrix.setScale(ratio, ratio);
			tempMatrix.postTranslate(Math.round(horizontalPadding), 0);
		} else {
			RectF src = new RectF(0, 0, drawableWidth, drawableHeight);
			RectF dst = new RectF(0, 0, width, height);
			Matrix.ScaleToFit stf = null;
			if (android.widget.ImageView.ScaleType.FIT_XY == scaleType) {
				stf = Matrix.ScaleToFit.FILL;
			} else if (android.widget.ImageView.ScaleType.FIT_START == scaleType) {
				stf = Matrix.ScaleToFit.START;
			} else if (android.widget.ImageView.ScaleType.FIT_CENTER == scaleType) {
				stf = Matrix.ScaleToFit.CENTER;
			} else if (android.widget.ImageView.ScaleType.FIT_END == scaleType) {
				stf = Matrix.ScaleToFit.END;
			}
			if (null != stf) {
				tempMatrix.setRectToRect(src, dst, stf);
			}
		}
		m.set(tempMatrix);
		// The fitted scale becomes the zoom-out floor.
		minScale = getCurrentScale();
		maxScale = minScale * 3;
		setImageMatrix(drawMatrix);
	}
	
	@Override
	public android.widget.ImageView.ScaleType getScaleType() {
		return currentScaleType;
	}
	
	// Updates the viewer while the image is dragged; returns true when the viewer starts closing.
	public final boolean dismissOnDrag(float amount, boolean trySettling) {
		if (dismissListener == null) {
			return false;
		}
		// The listener is cast to ViewerDismissListener; its viewer owns the controls and
		// background changed here.
		ImageViewerFragment viewer = ((ViewerDismissListener) dismissListener).viewer;
		if (trySettling && amount < 0.8f) {
			viewer.animateToThumbnail();
			return true;
		}
		// The viewer's page counter, caption, select and share controls (ImageViewerFragment).
		if (trySettling) {
			viewer.counter.setVisibility(View.VISIBLE);
			MediaItem item = (MediaItem) viewer.photos.get(viewer.currentPosition);
			if (item.duration > 0L && item.info != null) {
				viewer.captionView.setVisibility(View.VISIBLE);
			}
			if (!viewer.onlyView) {
				viewer.selectButton.setVisibility(View.VISIBLE);
			}
			// The share button is shown only for paths that start with "http".
			viewer.shareButton.setVisibility(item.path.startsWith("http") ? View.VISIBLE : View.GONE);
			// A drag that settles back gives a fully opaque background.
			amount = 1;
		} else {
			viewer.shareButton.setVisibility(View.GONE);
			viewer.counter.setVisibility(View.GONE);
			viewer.captionView.setVisibility(View.GONE);
			viewer.selectButton.setVisibility(View.GONE);
		}
		// Background alpha follows the drag but never drops below 0.4; amount 0.9 gives 229 of
		// 255.
		float alpha = Math.max(amount, 0.4f);
		viewer.root.setBackgroundColor(Color.argb((int) (alpha * 255), 0, 0, 0));
		return false;
	}
	
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered while attached and removed on detach, so onGlobalLayout runs only for an
		// attached view.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}
	
	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
	
	@Override
	public final void onGlobalLayout() {
		// A new image clears baseMatrixApplied, so the base matrix is computed once per image, on
		// the next layout pass.
		if (!baseMatrixApplied) {
			updateBaseMatrix();
			baseMatrixApplied = true;
		}
	}
	
	@Override
	public final void onLayoutChange(View v, int left, int top, int right, int bottom,
									 int oldLeft, int oldTop, int oldRight,
									 int oldBottom) {
		// Any bounds change recomputes the base matrix, which also resets zoom and pan.
		if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
			updateBaseMatrix();
		}
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		int pointerCount = event.getPointerCount();
		FlingRunnable flinger = this.flinger;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				touchDownX = event.getX();
				touchDownY = event.getY();
				// Keeps parents from taking the gesture over from the first touch.
				getParent().requestDisallowInterceptTouchEvent(true);
				RectF currentScaleImageRect = getCurrentScaleRectF();
				// An image edge at or inside the view on an axis marks the gesture as starting at
				// an edge; the vertical flag feeds the dismiss check below.
				if (currentScaleImageRect.left >= 0 || currentScaleImageRect.right <= viewWidth) {
					atHorizontalEdge = true;
				}
				if (currentScaleImageRect.top >= 0 || currentScaleImageRect.bottom <= viewHeight) {
					atVerticalEdge = true;
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				// When a finger lifts with pendingFocus set, a scale outside [minScale, maxScale]
				// animates back into range around that focus.
				if (pointerCount == 2 && pendingFocus != null) {
					float scale = getCurrentScale();
					float clampedScale = Math.min(Math.max(scale, minScale), maxScale);
					if (scale != clampedScale) {
						flinger.animateScaleTo(clampedScale, pendingFocus);
					}
					pendingFocus = null;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				float deltaX = touchDownX - event.getX();
				float deltaY = touchDownY - event.getY();
				// deltaY is down minus current, so a negative value means the finger moved down;
				// sideways motion past the slop clears the vertical flag, so that gesture can no
				// longer start a dismiss.
				if (Math.abs(deltaX) > touchSlop) {
					atVerticalEdge = false;
				}
				// Dismissing starts only for a one-finger downward drag past the slop that began
				// at a vertical edge.
				if (atVerticalEdge && deltaY < 0 && Math.abs(deltaY) > touchSlop && pointerCount == 1) {
					dismissing = true;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (dismissing) {
					float translate = event.getY() - touchDownY;
					float fakeVelocity = (viewHeight - touchDownY);
					// One minus the share of the distance from touch-down to the view's bottom
					// that was dragged. Example: height 2000, down at 1000, up at 1300: 1 -
					// 300/1000 = 0.7, below 0.8, so the viewer closes; up at 1100 gives 0.9 and
					// the image scales back.
					float progress = 1 - (translate / fakeVelocity);
					if (!dismissOnDrag(progress, true)) {
						// Didn't dismiss, animate back to the minimum scale.
						PointF focus = new PointF(event.getX(), event.getY());
						flinger.animateScaleTo(minScale, focus);
					}
				}
				atVerticalEdge = false;
				dismissing = false;
				atHorizontalEdge = false;
				break;
			case MotionEvent.ACTION_CANCEL:
				atVerticalEdge = false;
				dismissing = false;
				atHorizontalEdge = false;
				break;
		}
		// Both detectors see every event after the state above is updated, and returning true
		// keeps the whole gesture in this view.
		scaleDetector.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// The next global layout then rebuilds the base matrix for the new image.
		baseMatrixApplied = false;
	}
	
	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		baseMatrixApplied = false;
	}
	
	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		baseMatrixApplied = false;
	}
	
	@Override
	public void setOnClickListener(View.OnClickListener l) {
		// The listener is only kept in a field; View's own click handling is not given it.
		clickListener = l;
	}
	
	public void setOnDismissingListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}
	
	@Override
	public void setOnLongClickListener(View.OnLongClickListener l) {
		longClickListener = l;
	}
	
	@Override
	public void setScaleType(android.widget.ImageView.ScaleType scaleType) {
		if (scaleType == android.widget.ImageView.ScaleType.MATRIX) {
			super.setScaleType(scaleType);
		} else {
			currentScaleType = scaleType;
		}
	}
	
	public interface DismissListener {}
	
	/**
	 * Drives animations by reposting itself to the view's queue. Each frame applies to drawMatrix
	 * the change since the last frame from three scrollers: fling and bounce translate, the scale
	 * scroller scales about scaleFocus.
	 */
	public final class FlingRunnable implements Runnable {
		
		public final Scroller scaleScroller;
		public final OverScroller flingScroller;
		public final OverScroller bounceScroller;
		public int lastFlingX, lastFlingY;
		public int lastBounceX, lastBounceY;
		public PointF scaleFocus;
		
		public boolean scaleAnimating;
		public boolean flinging;
		
		public FlingRunnable() {
			Context context = ZoomImageView.this.getContext();
			DecelerateInterpolator interpolator = new DecelerateInterpolator();
			scaleScroller = new Scroller(context, interpolator);
			flingScroller = new OverScroller(context, interpolator);
			bounceScroller = new OverScroller(context, interpolator);
		}
		
		public final boolean isAnimating() {
			return scaleAnimating || flinging;
		}
		
		/**
		 * Scroller works in ints, so scales are stored times 1e7, e.g. 0.5 becomes 5,000,000. The
		 * given focus is overwritten in place with the pivots from adjustTranslation.
		 */
		public final void animateScaleTo(float targetScale, PointF focus) {
			ZoomImageView image = ZoomImageView.this;
			float currentScale = ZoomImageView.currentScale(image);
			if (currentScale != targetScale) {
				float deltaScale = targetScale / currentScale;
				focus.set(image.adjustTranslation(focus.x, deltaScale, 0), image.adjustTranslation(focus.y,
					deltaScale, 1));
			}

			scaleFocus = focus;
			scaleScroller.startScroll((int) (currentScale * 1E07F), 0, (int) ((targetScale -
				currentScale) * 1E07F), 0);
			scaleAnimating = true;
			image.post(this);
		}
		
		@Override
		public final void run() {
			OverScroller flingScroller = this.flingScroller;
			ZoomImageView image = ZoomImageView.this;
			// Fling.
			if (flingScroller.computeScrollOffset()) {
				// The scrollers report absolute positions, so only the difference from the last
				// frame is applied.
				int dx = flingScroller.getCurrX() - lastFlingX;
				int dy = flingScroller.getCurrY() - lastFlingY;

				lastFlingX = flingScroller.getCurrX();
				lastFlingY = flingScroller.getCurrY();
				image.drawMatrix.postTranslate(dx, dy);
			} else {
				flinging = false;
			}
			// Bounce.
			OverScroller bounceScroller = this.bounceScroller;
			if (bounceScroller.computeScrollOffset()) {
				int dx = bounceScroller.getCurrX() - lastBounceX;
				int dy = bounceScroller.getCurrY() - lastBounceY;
				lastBounceX = bounceScroller.getCurrX();
				lastBounceY = bounceScroller.getCurrY();
				image.drawMatrix.postTranslate(dx, dy);
			}
			// Scale.
			Scroller scaleScroller = this.scaleScroller;
			if (scaleScroller.computeScrollOffset()) {
				// The animated absolute scale divided by the current one gives the step factor:
				// current 0.5, animated 0.6 gives 1.2.
				float deltaScale = scaleScroller.getCurrX() / 1E07F / ZoomImageView.currentScale(image);
				image.drawMatrix.postScale(deltaScale, deltaScale, scaleFocus.x, scaleFocus.y);
			} else {
				scaleAnimating = false;
			}
			// Post animation.
			if (isAnimating()) {
				image.setImageMatrix(image.drawMatrix);
				image.post(this);
			}
		}
		
	}
}
