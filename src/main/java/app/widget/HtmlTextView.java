/*
 * Shows text parsed from HTML and, when LinkTouchMovement is its movement method, handles taps on
 * link spans. The movement method finds the span under the finger, clicks or highlights it, and
 * sets the view's linkClicked flag. onTouchEvent then reports that flag, so only touches that land
 * on a link count as handled.
 */
package app.widget;

import android.content.Context;
import android.text.Html;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class HtmlTextView extends AppCompatTextView {
    public HtmlTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Always true here, so onTouchEvent returns linkClicked rather than the superclass result.
        linkTouchConsumes = true;
    }

    public final boolean linkTouchConsumes;
    public boolean linkClicked;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reset before each event so the flag reflects only what the movement method saw for this
        // event.
        linkClicked = false;
        boolean linkTouched = super.onTouchEvent(event);
        return linkTouchConsumes ? linkClicked : linkTouched;
    }

    public void setTextViewHTML(String html){
        // Wrapped in a SpannableStringBuilder so the text passed to setText is spannable and its
        // selection can be changed.
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(sequence);
        setText(stringBuilder);
    }

    public static final class LinkTouchMovement extends LinkMovementMethod {
        public static LinkTouchMovement instance;

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            final int action = event.getAction();

            // Moves and other actions skip link handling and go straight to Touch for scrolling.
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
                return Touch.onTouchEvent(widget, buffer, event);
            }

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch to layout coordinates by removing padding and adding the scroll
            // offset, then maps y to a line and x to a character offset.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);

            // Only the first span at that offset is used: ACTION_UP clicks it and ACTION_DOWN
            // highlights its range.
            if (links.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    links[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                }

                if (widget instanceof HtmlTextView) {
                    HtmlTextView view = (HtmlTextView) widget;
                    view.linkClicked = true;
                }
                return true;
            } else {
                // A touch off any link clears the highlight, still scrolls, and returns false.
                Selection.removeSelection(buffer);
                Touch.onTouchEvent(widget, buffer, event);
                return false;
            }
        }

    }
}
