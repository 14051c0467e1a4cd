/*
 * Extends a RecyclerView so that scrolling onto its last item asks a listener for more data. A
 * loading flag blocks repeat requests until the caller clears it through setLoading. The scroll
 * listener attached by setOnLoadMoreListener reads the layout manager, that flag and the last seen
 * position on every scroll event.
 */
package app.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LoadMoreRecyclerView extends RecyclerView {
	
	public OnLoadMoreListener onLoadMoreListener;
	public int lastPosition;
	public boolean loading;
	
	public LoadMoreRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loading = false;
	}
	
	public OnLoadMoreListener getOnLoadMoreListener() {
		return onLoadMoreListener;
	}
	
	/**
	 * Only a LinearLayoutManager is accepted, because the scroll listener casts to it to find the
	 * last visible item; any other manager throws here.
	 */
	@Override
	public void setLayoutManager(RecyclerView.LayoutManager layout) {
		if (!(layout instanceof LinearLayoutManager)) {
			throw new IllegalArgumentException("ME must have a LinearLayoutManager!");
		}
		super.setLayoutManager(layout);
	}
	
	public void setLoading(boolean loading) {
		this.loading = loading;
	}
	
	public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
		this.onLoadMoreListener = onLoadMoreListener;
		addOnScrollListener(new LoadMoreScrollListener());
	}
	
	
	public interface OnLoadMoreListener {
		boolean onLoadMore();
	}
	
	public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
		
		@Override
		public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
			LoadMoreRecyclerView recyclerView_ = (LoadMoreRecyclerView) recyclerView;
			OnLoadMoreListener listener = recyclerView_.getOnLoadMoreListener();
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView_.getLayoutManager();
			if (layoutManager == null) {
				return;
			}
			int totalItemCount = layoutManager.getItemCount();
			// When no item is fully on screen, as when one item is taller than the list, the last
			// partly visible item is used instead.
			int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
			if (lastVisibleItem == NO_POSITION) {
				lastVisibleItem = layoutManager.findLastVisibleItemPosition();
			}
			// Skipping an unchanged position means small scrolls within the same last item fire at
			// most one request.
			if (lastPosition == lastVisibleItem) {
				return;
			}
			int offset = recyclerView.computeVerticalScrollOffset();
			// offset > 0 requires the list to have really scrolled, so the first layout of a short
			// list triggers nothing; a reversed layout sits at offset 0 at its start, so that case
			// is let through too.
			if (lastVisibleItem >= totalItemCount - 1 && !recyclerView_.loading && (offset > 0 ||
				layoutManager.getReverseLayout() && offset == 0)) {
				// The listener's return value becomes the loading flag: returning true holds off
				// further calls until setLoading(false).
				setLoading(listener.onLoadMore());
			}
			lastPosition = lastVisibleItem;
		}
		
		@Override
		public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}
	}
}
