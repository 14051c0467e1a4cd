/*
 * LinearLayoutManager whose smooth scrolls to a position use FixedSpeedSmoothScroller, so the
 * final slowdown toward the target always takes the same time. The four-argument constructor has
 * the signature RecyclerView uses when a layout manager is named in XML.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollLinearLayoutManager(Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override public final void smoothScrollToPosition(RecyclerView recyclerView,
            RecyclerView.State state,
            int position) {
        RecyclerView.SmoothScroller linearSmoothScroller =
                new FixedSpeedSmoothScroller(recyclerView.getContext());
        // The target must be set before startSmoothScroll, which stops any other smooth scroll
        // still running.
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
