/*
 * Keeps the photo pick activity's grid near the page shown in a viewer. When the selected page
 * lies outside the visible rows, the grid scrolls to a position six items beyond it.
 */
package app.media.picker2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import activity.PhotoPickActivity;

public final class PageScrollListener extends ViewPager2.OnPageChangeCallback {

    public final PhotoPickActivity activity;
    public final ArrayList items;

    public PageScrollListener(PhotoPickActivity activity, ArrayList items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onPageSelected(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position < firstItem) {
            // With items 20 to 40 visible, page 10 gives max(10 - 6, 0) = 4 and page 3 clamps to
            // 0. The next check then sees a value below the last item and does nothing.
            position = Math.max(position - 4 - 2, 0);
            layoutManager.scrollToPosition(position);
        }

        if (position > lastItem) {
            // Clamped to the last index: page 98 of 100 items scrolls to 99.
            position = Math.min(position + 4 + 2, items.size() - 1);
            layoutManager.scrollToPosition(position);
        }
    }
}
