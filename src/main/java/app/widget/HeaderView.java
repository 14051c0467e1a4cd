package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Header container of a list screen; its rows are added and removed by the screen. */
public class HeaderView extends LinearLayout {
    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
