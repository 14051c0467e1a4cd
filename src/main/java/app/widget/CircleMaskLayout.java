/*
 * Draws a white square with a transparent circular hole over this LinearLayout's children, so the
 * children show only inside a circle centred in the view. dispatchDraw lets the children draw
 * first, builds the mask bitmap at the current size if none is cached, and paints it on top.
 * onLayout drops the cached bitmap, so the next draw rebuilds it at the new size.
 */
package app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hyphenate.helpdesk.R;

public class CircleMaskLayout extends LinearLayout {
    /**
     * Cached mask at the view's size. Null means it is rebuilt on the next draw.
     */
    public Bitmap maskBitmap;

    public CircleMaskLayout(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);

        if(maskBitmap == null) {
            // 遮罩Bitmap: 白色方形背景 + 全透明的圆形中心
            Bitmap bitmap = maskBitmap =
                    Bitmap.createBitmap(
                        getWidth(), getHeight(),
                        Bitmap.Config.ARGB_8888);

            Canvas maskCanvas = new Canvas(bitmap);

            // 1) draw background
            RectF bounds = new RectF(0, 0, getWidth(), getHeight());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(getResources().getColor(R.color.white));
            maskCanvas.drawRect(bounds, paint);

            // 2) draw middle transparent circle
            paint.setColor(Color.TRANSPARENT);
            // SRC_OUT keeps the source only where the destination is empty. Over the opaque white
            // the result inside the circle is fully clear, which cuts the hole. A plain
            // transparent paint would leave the white unchanged.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            // The radius is half the shorter side. For 200x100 the circle is centred at (100, 50)
            // with radius 50 and touches the top and bottom edges.
            maskCanvas.drawCircle(getWidth() / 2F,
                getHeight() / 2F,
                Math.min(getWidth(), getHeight()) / 2F,
                paint);
        }

        // 在子View之上绘制遮罩
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    @Override public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Cleared after every layout pass, whether or not the size changed, so the mask always
        // matches the current bounds.
        maskBitmap = null;
    }

    @Override public final boolean isInEditMode() {
        return true;
    }
}
