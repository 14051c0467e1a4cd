/*
 * Keeps the image grid scrolled so that the page chosen in the viewer is on screen, with six items
 * of margin past it, clamped to the list bounds.
 */
package app.media.picker2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

/*
 * Keeps the grid scrolled so that the page shown in the viewer stays visible.
 */
public final class PageScrollSync extends ViewPager2.OnPageChangeCallback {

    public final MediaSelectFragment fragment;
    public final ArrayList items;

    public PageScrollSync(MediaSelectFragment mediaSelectFragment, ArrayList arrayList) {
        this.fragment = mediaSelectFragment;
        this.items = arrayList;
    }

    @Override
    public final void onPageSelected(int position) {
        LinearLayoutManager layoutManager = (LinearLayoutManager)
                this.fragment.recyclerView.getLayoutManager();
        // Nothing is done while the grid has no layout manager.
        if (layoutManager == null) return;
        int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
        int scrollPosition;
        if (position < firstVisibleIndex) {
            // For example, if the first visible item is 20 and the page is 15, the grid scrolls to
            // 9; page 3 gives max(-3, 0), which is 0.
            scrollPosition = Math.max(position - 6, 0);
            layoutManager.scrollToPosition(scrollPosition);
        }
        if (position > lastVisibleIndex) {
            // For example, with 50 items and page 47, min(53, 49) gives 49.
            scrollPosition = Math.min(position + 6, this.items.size() - 1);
            layoutManager.scrollToPosition(scrollPosition);
        }
    }
}
