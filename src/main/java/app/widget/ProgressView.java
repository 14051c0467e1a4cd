/*
 * A WebView with scripts and DOM storage enabled. Its WebChromeClient copies each load progress
 * into progress and triggers a redraw, and onDraw paints the bar over the page.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** WebView with a thin loading bar along its top edge while a page loads. */
public class ProgressView extends WebView {
    /**
     * Starts at 100 so that no bar shows before the first load reports progress.
     */
    public int progress = 100;
    private final Paint paint = new Paint();

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#FF296D"));
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress = newProgress;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 100) {
            float height = 3 * getResources().getDisplayMetrics().density;
            // Adding the scroll offsets keeps the bar at the visible top; at progress 40 on a 1000
            // px view it is 400 px wide.
            canvas.drawRect(getScrollX(), getScrollY(), getScrollX() + getWidth() * progress / 100f, getScrollY() + height, paint);
        }
    }
}
