/*
 * Lays out children as LinearLayoutManager does, but rethrows any failure as an
 * IllegalStateException whose message carries the item count and state.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SafeLinearLayoutManager extends LinearLayoutManager {
	
	
	public SafeLinearLayoutManager(Context context, AttributeSet attrs,
								   int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (Throwable t) {
			// Catching Throwable wraps errors as well as exceptions, keeping the original as the
			// cause.
			throw new IllegalStateException("itemCount=" + getItemCount() + " " + state.toString(), t);
		}
	}
}
