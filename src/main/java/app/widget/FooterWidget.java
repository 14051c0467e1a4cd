/*
 * Rotates items through two stacked TextViews. refresh resets both lines and schedules
 * slideToNext. slideToNext fills the hidden line with the next item, runs a 0-to-1 ValueAnimator
 * over 500 ms and reposts itself every 3 seconds. visibleLine and index are the shared state:
 * which line is showing and which item it holds. Detaching from the window cancels both the
 * pending post and the animator.
 */
package app.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.model.LevelRecord;
import app.ui3.AnimatedTranslationListener;
import kotlin.jvm.internal.Ref;

/**
 * Footer that shows its items one line at a time, each sliding up out of view as the next slides
 * in every 3 seconds (AnimatedTranslationListener moves the two lines by slideDistance, the
 * footer's height once laid out). Level records show their remark.
 */
public class FooterWidget extends FrameLayout {
    /**
     * Stays 0 until the first layout, so a refresh before then leaves the spare line with no
     * offset below the visible one.
     */
    public float slideDistance;
    public final List<Object> items = new ArrayList<>();
    private int index;
    private int visibleLine;
    private final TextView[] lines = new TextView[2];
    private ValueAnimator animator;
    private final Runnable next = this::slideToNext;

    public FooterWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 2; i++) {
            TextView line = new TextView(context);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setSingleLine(true);
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            lines[i] = line;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slideDistance = h;
    }

    /** Starts over from the first item with the current items. */
    public void refresh() {
        // Clearing the pending post and any running animator first keeps repeated refreshes from
        // starting a second rotation loop.
        removeCallbacks(next);
        if (animator != null) animator.cancel();
        index = 0;
        visibleLine = 0;
        lines[0].setTranslationY(0f);
        lines[0].setText(items.isEmpty() ? "" : format(items.get(0)));
        lines[1].setTranslationY(slideDistance);
        lines[1].setText("");
        if (items.size() > 1) postDelayed(next, 3000L);
    }

    private void slideToNext() {
        // The list can shrink after refresh scheduled the loop; with fewer than two items the loop
        // ends here without reposting.
        if (items.size() < 2) return;
        TextView up = lines[visibleLine];
        TextView down = lines[1 - visibleLine];
        visibleLine = 1 - visibleLine;
        // Wraps around: with 3 items, index goes 0, 1, 2, 0.
        index = (index + 1) % items.size();
        down.setText(format(items.get(index)));
        Ref.ObjectRef<TextView> upRef = new Ref.ObjectRef<>();
        upRef.element = up;
        Ref.ObjectRef<TextView> downRef = new Ref.ObjectRef<>();
        downRef.element = down;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500L);
        animator.addUpdateListener(new AnimatedTranslationListener(this, upRef, downRef));
        animator.start();
        postDelayed(next, 3000L);
    }

    private static CharSequence format(Object item) {
        if (item instanceof LevelRecord) return ((LevelRecord) item).getRemarks();
        return String.valueOf(item);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
        if (animator != null) animator.cancel();
    }
}
