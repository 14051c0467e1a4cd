/*
 * Turns an integer code into an oval background drawable and a visibility; the code stays in
 * status for callers to read back.
 */
package app.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

/** Online-status dot: 1 online (green), 2 busy (orange), anything else hidden. */
public class ContactStatusView extends View {
    public int status;

    public ContactStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(int status) {
        this.status = status;
        // Each call with 1 or 2 builds a new oval; any other code, e.g. 0, only hides the view and
        // keeps the old background.
        if (status == 1 || status == 2) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.parseColor(status == 1 ? "#2ED573" : "#FFA502"));
            setBackground(dot);
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
