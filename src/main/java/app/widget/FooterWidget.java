package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Footer whose texts slide up one after another (AnimatedTranslationListener moves them by
 * slideDistance, the footer's height once laid out).
 */
public class FooterWidget extends FrameLayout {
    public float slideDistance;

    public FooterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slideDistance = h;
    }
}
