/*
 * Smooth scroller whose deceleration phase always lasts 800 ms, whatever the remaining distance
 * dx. The last stretch toward a target position therefore takes a fixed time.
 */
package app.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class FixedSpeedSmoothScroller extends LinearSmoothScroller {
    public FixedSpeedSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final int calculateTimeForDeceleration(int dx) {
        // 固定的减速时长
        return 800;
    }
}
