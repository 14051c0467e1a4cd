package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Collapsible container of a form section (shown or hidden by its screen). */
public class ExpandView extends FrameLayout {
    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
