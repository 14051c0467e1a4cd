/*
 * Sets up a SwipeRefreshLayout with one colour scheme resource and makes the spinner stop 80 dp
 * below its start when pulled down.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.Dimens;

/**
 * 颜色打底的刷新组件
 */
public class ColorSwipeRefreshLayout extends SwipeRefreshLayout
{
	public ColorSwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setColorSchemeResources(2131099723);

        // Converted to pixels so the resting offset is the same physical distance on any screen
        // density.
        int distance = Dimens.dpToPx(80);

        // 设置刷新进度条下拉后停留的位置
        setProgressViewEndTarget(true, distance);
	}
}
