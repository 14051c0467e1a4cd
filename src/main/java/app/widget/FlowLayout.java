/*
 * Lays out children left to right and starts a new row when the next child's width plus margins
 * would pass the width inside the padding. onMeasure measures each child, sums row heights into
 * the view's size and keeps the padded content height in contentHeight for getNeedHeight. onLayout
 * runs the same wrapping over the measured sizes. It records each row's views in lines and each
 * row's height in lineHeights, then places the children row by row from the top-left padding
 * corner.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FlowLayout extends ViewGroup {
    /**
     * One ArrayList<View> per row, rebuilt on every layout pass. It is a raw list, so entries are
     * cast back when placing.
     */
    public final ArrayList              lines = new ArrayList();
    /**
     * Height of each row, including the tallest child's vertical margins. It matches lines by
     * index.
     */
    public final ArrayList              lineHeights = new ArrayList();
    /**
     * Padded height of all rows from the last measure, kept before an EXACTLY height spec replaces
     * the measured height.
     */
    public int                          contentHeight;
    /**
     * Row being filled during onLayout. It is replaced by a new list at each wrap because the old
     * list stays in lines.
     */
    public ArrayList<View>             currentLine = new ArrayList<>();

    public FlowLayout(Context context,
            AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public final LayoutParams generateLayoutParams(
            AttributeSet attrs) {
        // Children inflated from XML get MarginLayoutParams, so their layout_margin attributes are
        // read. Both passes cast to this type.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for other params makes the framework convert them through
        // generateLayoutParams(LayoutParams). That keeps the MarginLayoutParams casts in onMeasure
        // and onLayout valid.
        return p instanceof MarginLayoutParams;
    }

    public int getNeedHeight() {
        return contentHeight;
    }

    @Override
    public final void onLayout(
            boolean changed,
            int l,
            int t,
            int r,
            int b) {
        // Cleared first so rows from an earlier pass don't pile up.
        lines.clear();
        currentLine.clear();
        lineHeights.clear();

        // 摘出每行的View，以及各行的高度
        int childCount = getChildCount();
        int currentLineWidth = 0;
        int currentLineHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();

            // 获取子控件宽/高
            int childW = child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int childH = child.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;

            // 如果加上当前子控件宽度后超过总体宽度，就增加新一行的View
            if (currentLineWidth + childW >
                    (getWidth() - getPaddingLeft() - getPaddingRight())) {
                lines.add(currentLine);
                lineHeights.add(currentLineHeight);

                currentLine = new ArrayList<>();
                currentLineWidth = 0;
                // The new row's height starts from this child, and the max below then keeps it.
                currentLineHeight = childH;
            }

            currentLineWidth += childW;
            currentLine.add(child);
            currentLineHeight = Math.max(currentLineHeight, childH);
        }
        // The last row is never closed inside the loop, so it is added here.
        lines.add(currentLine);
        lineHeights.add(currentLineHeight);

        // 遍历各行，设置其中View的位置
        int curL = getPaddingLeft();
        int curT = getPaddingTop();
        int lineCount = lines.size();
        for (int i = 0; i < lineCount; i++) {
            int lineHeight = (Integer) lineHeights.get(i);
            int viewCount = ((ArrayList<View>) lines.get(i)).size();
            for (int j = 0; j < viewCount; j++) {
                View view = ((ArrayList<View>) lines.get(i)).get(j);
                // Gone children get no position.
                if(view.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();

                int left = curL + lp.leftMargin;
                int top = curT + lp.topMargin;
                int right = left + view.getMeasuredWidth();
                int bottom = top + view.getMeasuredHeight();
                view.layout(left, top, right, bottom);

                // Advances by the full margin box, so the next child's left margin starts after
                // this child's right margin.
                curL += lp.leftMargin + view.getMeasuredWidth() + lp.rightMargin;
            }

            curL = getPaddingLeft();
            // Rows stack by their recorded height, so a short child sits at the top of a taller
            // row.
            curT += lineHeight;
        }
    }

    @Override
    public final void onMeasure(
            int wms,
            int hms) {
        int w_mode = MeasureSpec.getMode(wms);
        int w_size = MeasureSpec.getSize(wms);
        int h_mode = MeasureSpec.getMode(hms);
        int h_size = MeasureSpec.getSize(hms);

        // 遍历取得必要的尺寸信息，取子控件占用的最大高度
        int w = 0;
        int h = 0; // 计算的高度
        int lineW = 0; // 一行的宽度
        int curLineH = 0; // 当前行高度
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams mlp = (MarginLayoutParams) child.getLayoutParams();

            // 测量当前子控件
            measureChild(child, wms, hms);

            // 获取子控件尺寸
            int childW = child.getMeasuredWidth() + mlp.leftMargin + mlp.rightMargin;
            int childH = child.getMeasuredHeight() + mlp.topMargin + mlp.bottomMargin;

            // 当前行累加子控件宽度
            int tmp = lineW + childW;
            // When the child doesn't fit, the finished row's width and height are folded into w
            // and h, and the child starts the new row.
            if (tmp > (w_size - getPaddingLeft() - getPaddingRight())) {
                w = Math.max(w, lineW);
                h += curLineH;

                // 重新计算单行信息
                lineW = childW;
                curLineH = childH;
            }
            else {
                lineW = tmp;
                curLineH = Math.max(curLineH, childH);
            }

            // 最后一行
            if (i == childCount - 1) {
                w = Math.max(w, lineW);
                h += curLineH;
            }
        }

        // 设置尺寸信息
        if (w_mode != MeasureSpec.EXACTLY) {
            w += getPaddingLeft() + getPaddingRight();
        }
        else {
            w = w_size;
        }

        h += getPaddingTop() + getPaddingBottom();
        // Saved before the EXACTLY override, so getNeedHeight reports the height the rows need
        // even when the parent fixes a smaller one. For example, 3 rows of 40 plus 8 padding gives
        // 128 while the view may measure 100.
        contentHeight = h;
        if(h_mode == MeasureSpec.EXACTLY) {
            h = h_size;
        }

        setMeasuredDimension(w, h);
    }
}
