/*
 * Draws its drawable clipped to a rounded rectangle or, in circle mode, a circle, with an optional
 * stroke border inside or outside the image area. onMeasure makes circle views square and sets
 * radius to half the side. onSizeChanged and updateBorder compute borderBounds, circleRadius and
 * imageRect. onDraw turns the drawable into a bitmap, scales and centres it through a BitmapShader
 * matrix, and paints the shape before the border. The circle flag and radius are kept across
 * instance state save and restore. A touch listener sees each event before normal dispatch.
 */
package app.widget;
import com.bs.chat.R;

import android.content.Context;
import android.view.MotionEvent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;


/**
 * A View that displays a bitmap with round corners or as a circle
 */
public class RoundImageView extends NetworkImageView
{
	/**
	 * Chooses circle mode. onMeasure, onSizeChanged and onDraw all branch on it.
	 */
	public boolean roundAsCircle;

	/**
	 * Reused on every draw. setScale resets it before each use.
	 */
	public Matrix shaderMatrix;
	public Paint imagePaint;

	/**
	 * Corner radius in pixels. In circle mode onMeasure overwrites it with half the diameter.
	 */
	public int radius;
	/**
	 * Radius of the circle border stroke: half the shorter side minus half the border width, so
	 * the stroke stays inside the view.
	 */
	public float circleRadius;

	public BitmapShader shader;
	/**
	 * Side of the square view in circle mode, set in onMeasure. It is 0 until measured.
	 */
	public int diameter;

	public int borderColor; // 边框颜色
	public int borderWidth; // 边框宽度
	public final RectF borderBounds; // 边框区域
	public final Paint borderPaint; // 边框画笔
	public boolean borderInside; // 边框画在里面
	/**
	 * Area the image is painted into. It is null until a size is known and is built in onDraw if
	 * still missing.
	 */
	public RectF imageRect;

	/**
	 * 视图的矩形区域
	 */
	public final RectF getViewRect() {
		return new RectF(0, 0, getWidth(), getHeight());
	}

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);

		borderWidth = 0;
		borderColor = 0xFF000000; // 默认黑色边
		borderBounds = new RectF();
		borderPaint = new Paint();
		roundAsCircle = false;

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
		roundAsCircle = a.getBoolean(R.styleable.RoundImageView_riv_round_as_circle, false);
		// The default 10 dp corner radius is converted to pixels for the screen density.
		radius = a.getDimensionPixelSize(R.styleable.RoundImageView_riv_radius, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
		borderWidth = a.getDimensionPixelSize(R.styleable.RoundImageView_riv_border_width, 0);
		borderColor = a.getColor(R.styleable.RoundImageView_riv_border_color, 0xFF000000); // 默认黑色边
		borderInside = a.getBoolean(R.styleable.RoundImageView_riv_border_inside, false);
		a.recycle();

		shaderMatrix = new Matrix();
		imagePaint = new Paint();
		imagePaint.setAntiAlias(true);

		borderPaint.setStyle(Paint.Style.STROKE);
	    borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
	}

    /**
     * 更新边框
     */
    public final void updateBorder(int width, int color) {
    	// When both values already match, nothing changes and no redraw is requested.
    	if (borderWidth == width && borderColor == color) {
    	    return;
    	}
    	Paint paint = borderPaint;
		if (borderWidth != width) {
			borderWidth = width;
			paint.setStrokeWidth(width);
			RectF bb = borderBounds;
			// Example: 100 px square bounds and width 4 give (100-4)/2 = 48. A 4 px stroke centred
			// on radius 48 reaches out to 50, the view's edge.
			circleRadius = Math.min(
				(bb.height() - width) / 2, (bb.width() - width) / 2
			);

		    imageRect = new RectF(0, 0, getWidth(), getHeight());
		    if(borderWidth > 0 && !borderInside) {
		        // For an outside border the rect shrinks by borderWidth per side and moves back to
		        // the origin, because onDraw translates the canvas by borderWidth first. With
		        // width 100 and border 4, inset gives 4..96 and offset gives 0..92, drawn at
		        // 4..96.
		        imageRect.inset(borderWidth, borderWidth);
		        imageRect.offset(-borderWidth, -borderWidth);
		    }

		    bb.set(getViewRect());
		    // The half-stroke inset keeps the whole stroke inside the view. With 100 px and width
		    // 4 the bounds become 2..98.
		    // In circle mode the bounds stay the whole view, as onSizeChanged leaves them, so
		    // the next call takes its radius from the view too.
		    if (!roundAsCircle) {
		        bb.inset(borderWidth / 2f, borderWidth / 2f);
		    }
		}
		if (borderColor != color) {
			borderColor = color;
			paint.setColor(color);
		}
		// Only a redraw is requested, since the measured size never depends on the border.
		invalidate();
    }

    public int getBorderWidth() {
        return this.borderWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Without a drawable nothing is painted, not even the border.
        if(getDrawable() == null) {
            return;
        }

    	Drawable drawable = getDrawable();
		if (drawable != null) {
		    Bitmap bitmap;
			if (drawable instanceof BitmapDrawable) {
			    // Bitmap drawables are used directly. Any other drawable is rendered into a new
			    // bitmap on each draw.
			    bitmap = ((BitmapDrawable) drawable).getBitmap();
			}
			else {
				int intrinsicWidth = drawable.getIntrinsicWidth();
				int intrinsicHeight = drawable.getIntrinsicHeight();
				// A drawable without an intrinsic size (a colour, a shape without a size) takes
				// the view's size, and nothing is drawn before the view has one.
				if (intrinsicWidth <= 0) {
				    intrinsicWidth = getWidth();
				}
				if (intrinsicHeight <= 0) {
				    intrinsicHeight = getHeight();
				}
				if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
				    return;
				}
				bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
				Canvas bitmapCanvas = new Canvas(bitmap);
				drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
				drawable.draw(bitmapCanvas);
			}

			final int bitmapWidth = bitmap.getWidth();
            final int bitmapHeight = bitmap.getHeight();
            final int vWidth = getWidth();
            final int vHeight = getHeight();
            // REPEAT tiling means any part of the shape not covered by the scaled bitmap shows
            // repeated copies of it.
            shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

            float scale = 1.0f;
		    if(roundAsCircle) {
                // Circle mode scales the bitmap's shorter side to the circle's diameter, minus
                // both border widths when the border is outside. Example: diameter 100, outside
                // border 4 and a 200x300 bitmap give (100-8)/200 = 0.46.
                scale = (1.0f * (borderInside ? diameter : (diameter - (borderWidth * 2)))) / Math.min(bitmapWidth, bitmapHeight);
		    }
		    else {
		        // Rectangle mode scales the bitmap to cover the area, using the larger of the two
		        // ratios. Example: a 100x50 area and a 200x200 bitmap give ratios 0.5 and 0.25, so
		        // the scale is 0.5. A bitmap already the view's size keeps scale 1.
		        if(bitmapWidth != vWidth || bitmapHeight != vHeight) {
		            final int width = borderInside ? vWidth : (vWidth - (borderWidth * 2));
		            final int height = borderInside ? vHeight : (vHeight - (borderWidth * 2));
		            final float sa = (1f * width) / bitmapWidth;
		            final float s = (1f * height) / bitmapHeight;
		            scale = Math.max(sa, s);
		        }
            }

            shaderMatrix.setScale(scale, scale);

            float dx = 0f;
            float dy = 0f;
            final int bW = bitmap.getWidth();
            final int bH = bitmap.getHeight();
            final int w = getWidth();
            final int h = getHeight();
            float scale2 = 1.0f;
            // Centring offset. Cross-multiplying compares the bitmap's aspect with the view's, and
            // the wider axis is shifted by half its overflow, measured with scale2, the scale that
            // fills the view. Example: a 200x100 bitmap in a 100x100 view gives 200*100 > 100*100,
            // scale2 = 1 and dx = (100-200)/2 = -50.
            if(bW * h > w * bH) {
                scale2 = (float) h / bH;
                dx = (w - bW * scale2) * 0.5f;
            }
            else {
                scale2 = (float) w / bW;
                dy = (h - bH * scale2) * 0.5f;
            }
            // Applied after the scale, so the offset is in view pixels. It is rounded to whole
            // pixels.
            shaderMatrix.postTranslate(Math.round(dx), Math.round(dy));
            shader.setLocalMatrix(shaderMatrix);
            imagePaint.setShader(shader);
		}

		if(roundAsCircle) {
		    canvas.save();
		    final float translate = borderWidth;
            float centerX = this.diameter / 2.0f;
            float centerY = this.diameter / 2.0f;
            float imageRadius = this.radius;
    	    if(!borderInside && translate > 0) {
    	        // 边框画在外面时，位移画布，图片绘制在边框内
    	        canvas.translate(translate, translate);
    	        centerX -= translate;
    	        centerY -= translate;
    	        imageRadius -= translate;
    	    }
            // The circle is centred on half the diameter. Its radius is reduced by the left
            // padding only.
            canvas.drawCircle(centerX,
                    centerY,
                    imageRadius - getPaddingLeft(),
                    imagePaint);
            canvas.restore();
            // Drawn after restore, so the border circle is in unshifted view coordinates around
            // borderBounds' centre.
            if (translate > 0) {
                // 绘制边框
                canvas.drawCircle(borderBounds.centerX(), borderBounds.centerY(), circleRadius, borderPaint);
            }
		}
		else {
		    // Fallback for when onSizeChanged hasn't set imageRect yet, built from the measured
		    // size.
		    if (imageRect == null) {
	            imageRect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
	            if (borderWidth > 0 && !borderInside) {
	                imageRect.inset(borderWidth, borderWidth);
	                imageRect.offset(-borderWidth, -borderWidth);
	            }
	        }
		    if (borderWidth > 0) {
		        if (borderInside) {
		            canvas.drawRoundRect(imageRect, radius, radius, imagePaint);
	                // Border corners use radius minus half the stroke, so the stroke's outer edge,
	                // half a stroke further out, has the full radius. Integer division drops odd
	                // halves, so a border of 5 gives radius minus 2.
	                canvas.drawRoundRect(borderBounds, radius - borderWidth / 2, radius - borderWidth / 2, borderPaint);
		        }
		        else {
		            canvas.save();
		            canvas.translate(borderWidth, borderWidth);
		            // With an outside border the image is shifted in by borderWidth. Its corners
		            // shrink by the same amount so they sit inside the stroke.
		            canvas.drawRoundRect(imageRect, radius - borderWidth, radius - borderWidth, imagePaint);
                    canvas.restore();
		            canvas.drawRoundRect(borderBounds, radius - borderWidth / 2, radius - borderWidth / 2, borderPaint);
		        }
		    }
		    else {
		        canvas.drawRoundRect(imageRect, radius, radius, imagePaint);
		    }
		}
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(roundAsCircle) {
            // Circle views become squares of the shorter measured side. For example, 120x80
            // becomes 80x80 with radius 40.
            diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
            if(diameter == 0) {
                // When a side is 0, the size from super stays and radius keeps its previous value.
                return;
            }
            radius = diameter / 2;

            setMeasuredDimension(diameter, diameter);
        }
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // Only Bundles written by onSaveInstanceState are unpacked. Any other state goes to
            // super unchanged.
            super.onRestoreInstanceState(bundle.getParcelable("state_instance"));
            roundAsCircle = bundle.getBoolean("state_round_as_circle");
            radius = bundle.getInt("state_border_radius");
        }
        else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        final Bundle bundle = new Bundle();
        bundle.putParcelable("state_instance", super.onSaveInstanceState());
        bundle.putBoolean("state_round_as_circle", roundAsCircle);
        bundle.putInt("state_border_radius", radius);
        return bundle;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(roundAsCircle) {
            RectF bb = borderBounds;
            // In circle mode the bounds stay the whole view, and circleRadius keeps the stroke
            // inside it.
            bb.set(getViewRect());
            circleRadius = Math.min(
                (bb.height() - borderWidth) / 2, (bb.width() - borderWidth) / 2
            );
        }
        else {
            // Same construction as in updateBorder: an outside border shrinks the rect by
            // borderWidth per side and moves it back to the origin to match onDraw's translation.
            imageRect = new RectF(0, 0, w, h);
            if (borderWidth > 0 && !borderInside) {
                imageRect.inset(borderWidth, borderWidth);
                imageRect.offset(-borderWidth, -borderWidth);
            }
            RectF bb = borderBounds;
            bb.set(getViewRect());
            bb.inset(borderWidth / 2f, borderWidth / 2f);
        }
    }

    /**
     * 设置边框颜色
     */
    public void setBorderColor(int color) {
        updateBorder(borderWidth, color);
    }

    /**
     * 设置边框宽度
     */
    public void setBorderWidth(int width) {
        updateBorder(width, borderColor);
    }

    /**
     * 设置图片的边角的弧度
     */
    public void setRadius(int radius) {
        if(!roundAsCircle) {
            // The argument is in dp and is stored in pixels. It is ignored in circle mode because
            // onMeasure sets radius from the diameter.
            final int newRadius = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, getResources().getDisplayMetrics());
            if(this.radius != newRadius) {
                this.radius = newRadius;
                invalidate();
            }
        }
    }

    /**
     * 设置为圆形
     */
    public void setRoundAsCircle(boolean roundAsCircle) {
        if(this.roundAsCircle != roundAsCircle) {
            this.roundAsCircle = roundAsCircle;
            // Needs a new layout, not just a redraw, since circle mode changes the measured size.
            requestLayout();
        }
    }

    /** Sees every touch event of the view before it is handled (e.g. to feed a GestureDetector). */
    public interface OnDownPointListener {
        boolean onTouch(MotionEvent event);
    }

    public OnDownPointListener onDownPointListener;

    public void setOnDownPointListener(OnDownPointListener listener) {
        onDownPointListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        OnDownPointListener listener = onDownPointListener;
        if (listener != null) {
            // The return value is ignored, so the listener cannot consume events, and normal
            // dispatch always follows.
            listener.onTouch(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /** An album slot: shows the picture at url as a thumbnail (UserBannerAdapter's album row). */
    public void setAlbumImage(String url) {
        loadThumbnail(url);
    }
}
