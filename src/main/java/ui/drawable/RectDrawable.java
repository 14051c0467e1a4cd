/*
 * Fills its whole bounds with the paint prepared by TintedShapeDrawable.draw.
 */
package ui.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class RectDrawable extends TintedShapeDrawable {

    public RectDrawable(ColorStateList colorStateList) {
        super(colorStateList);
    }

    @Override
    public void drawShape(Canvas canvas, Paint paint) {
        canvas.drawRect(getBounds(), paint);
    }
}
