package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Collapsible container of a form or post section. setText shows a single line of text in it
 * instead of its content (e.g. the placeholder of a deleted post).
 */
public class ExpandView extends FrameLayout {
    private TextView textView;

    public ExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(CharSequence text) {
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(getChildAt(i) == textView ? VISIBLE : GONE);
        }
        textView.setText(text);
    }
}
