/*
 * Horizontal row that sizes every child to a third of its measured width, after subtracting the
 * given side paddings and two spacings, and gives each child the spacing as its right margin.
 * onMeasure recomputes childWidth and writes it into each child's layout params before
 * LinearLayout measures them. Both addView overloads apply the current width right after
 * insertion.
 */
package app.chat.image;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class SpacedLinearLayout extends LinearLayout {
    public final int paddingLeft;
    public final int paddingRight;
    public final int spacing;
    /**
     * Zero until the first onMeasure. A width of 1080, paddings of 30 and 30 and a spacing of 15
     * give (1080 - 60 - 30) / 3 = 330; integer division drops any remainder.
     */
    public int childWidth;

    public SpacedLinearLayout(Context context, int paddingLeft, int paddingRight, int spacing) {
        super(context, null, 0);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.spacing = spacing;
    }

    private void set(View view) {
        MarginLayoutParams layoutParams = (MarginLayoutParams)view.getLayoutParams();
        layoutParams.width = this.childWidth;
        layoutParams.rightMargin = this.spacing;
    }

    public final void addView(View view) {
        super.addView(view);
        this.set(view);
    }

    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Three children per row, separated by two spacings
        this.childWidth = (MeasureSpec.getSize(widthMeasureSpec) - this.paddingLeft - this.paddingRight - this.spacing * 2) / 3;
        // Children added before this measure got the old width: they take the new one before
        // they are measured.
        for (int i = 0; i < getChildCount(); i++) {
            this.set(getChildAt(i));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void addView(View view, int index) {
        super.addView(view, index);
        this.set(view);
    }
}
