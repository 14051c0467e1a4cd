/*
 * Base for shape drawables: it tracks the colour for the current state and an alpha, and draw sets
 * both on a shared anti-aliased paint before handing it to drawShape.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class TintedShapeDrawable extends Drawable {

    public final Paint paint;
    public ColorStateList colorStateList;
    public int alpha;
    public int color;

    public TintedShapeDrawable(ColorStateList colorStateList) {
        alpha = 255;
        this.colorStateList = colorStateList;
        color = colorStateList.getDefaultColor();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return colorStateList.isStateful() || super.isStateful();
    }

    @Override
    public boolean setState(int[] state) {
        boolean stateChanged = super.setState(state);
        // The current colour is the fallback, so a state with no entry keeps it; the result is
        // true when either the base state or the colour changed.
        int color = colorStateList.getColorForState(state, this.color);

        if (color != this.color) {
            this.color = color;
            invalidateSelf();
            stateChanged = true;
        }

        return stateChanged;
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;
        paint.setColor(color);

        int a = Color.alpha(color);
        int alpha = this.alpha;
        // alpha + (alpha >> 7) maps 0..255 to 0..256, so 255 leaves the colour's alpha unchanged:
        // a colour alpha of 200 stays 200 with alpha 255 and becomes 100 with alpha 128.
        paint.setAlpha((a * (alpha + (alpha >> 7))) >> 8);
        drawShape(canvas, paint);
    }

    public abstract void drawShape(Canvas canvas, Paint paint);
}
