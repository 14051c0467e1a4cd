/*
 * RecyclerView that asks a listener to load more when a scroll reaches the last adapter item and
 * the content is taller than the view. Only a LinearLayoutManager is accepted, so the scroll
 * listener can read the last visible position. The loading flag is set from the listener's return
 * value and blocks further requests until setLoading(false) is called. lastVisiblePosition lets
 * the check run only when the last visible position changes.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.views.LoadMoreRecyclerView.OnLoadMoreListener;

public class LoadMoreRecyclerView extends RecyclerView {
    public boolean                  loading;
    public OnLoadMoreListener       onLoadMoreListener;
    /**
     * Last visible position seen by onScrolled. It is compared on each scroll to skip repeated
     * checks.
     */
    public int                      lastVisiblePosition;

    public LoadMoreRecyclerView(
            Context context,
            AttributeSet attrs) {
        super(context, attrs);

        loading = false;
    }

    public OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // Null is rejected as well, since instanceof is false for null.
        if (!(layout instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("MA must have a LinearLayoutManager!");
        }

        super.setLayoutManager(layout);
    }

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        loading = value;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
        // Each call adds one more scroll listener. Each of them reads the listener field at the
        // moment it fires.
        addOnScrollListener(new LoadMoreScrollListener());
    }

    public final class LoadMoreScrollListener extends OnScrollListener {
        @Override
        public final void onScrollStateChanged(
                RecyclerView recyclerView,
                int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public final void onScrolled(RecyclerView view, int dx, int dy) {
            LoadMoreRecyclerView recyclerView = LoadMoreRecyclerView.this;
            LoadMoreRecyclerView scrolledView = (LoadMoreRecyclerView) view;
            OnLoadMoreListener listener = scrolledView.getOnLoadMoreListener();
            LinearLayoutManager layoutManager = (LinearLayoutManager) scrolledView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }

            int totalItemCount = layoutManager.getItemCount();

            int lastVisible;

            // If finding the last completely visible item throws, a report is built listing each
            // child's index and adapter position, then rethrown in an IllegalArgumentException
            // with the original as cause.
            try {
                lastVisible = layoutManager.findLastCompletelyVisibleItemPosition();
            }
            catch (Throwable throwable) {
            	int childCount = layoutManager.getChildCount(), unfilteredChildCount = recyclerView.getChildCount();
                StringBuilder sb = new StringBuilder();
                sb.append("childCount=").append(childCount)
                    .append(" unfilteredChildCount=").append(unfilteredChildCount);
            	for(int i = 0; i < unfilteredChildCount; i++) {
            		RecyclerView.ViewHolder viewHolder = recyclerView.findContainingViewHolder(recyclerView.getChildAt(i));
                    sb.append("\n").append("childIndex=").append(i);
            		if(viewHolder != null) {
                        sb.append(" position=").append(viewHolder.getBindingAdapterPosition()).append("\n").append(viewHolder);
                    }
                    else {
                        sb.append(" vh is null");
                    }
            	}
            	// Scanning down from childCount, the first index whose child is null is reported
            	// as one less, ahead of the general report.
            	for (int i = childCount; i >= 0; i--) {
            	    if (layoutManager.getChildAt(i) == null) {
            	        throw new IllegalArgumentException("index=" + (i - 1) + " " + sb, throwable);
            	    }
                }
                throw new IllegalArgumentException(sb.toString(), throwable);
            }

            // -1 means no item is completely visible, for example one taller than the list, so a
            // partly visible item is used instead.
            if (lastVisible == -1) {
                lastVisible = layoutManager.findLastVisibleItemPosition();
            }

            if (lastVisiblePosition == lastVisible) {
                return;
            }

            // Reached the last item
            if (lastVisible >= totalItemCount - 1 && !scrolledView.loading) {
                // When content fits within the viewport the list cannot scroll, and no load is
                // started.
                if (view.computeVerticalScrollRange() > view.computeVerticalScrollExtent()) {
                    boolean trigger = listener.onLoadMore();
                    // The listener's result becomes the loading flag, so returning false still
                    // allows later requests.
                    setLoading(trigger);
                }
            }

            // Stored whether or not a load was requested, so the same position doesn't trigger
            // twice.
            lastVisiblePosition = lastVisible;
        }
    }
}
