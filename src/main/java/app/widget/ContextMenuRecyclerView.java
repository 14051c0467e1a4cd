/*
 * Records which child view was long-pressed so the context menu can learn its layout position.
 * showContextMenuForChild stores a PositionContextMenuInfo before the menu is built, and
 * getContextMenuInfo returns it.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ContextMenuRecyclerView extends RecyclerView {
	
	
	public PositionContextMenuInfo menuInfo;
	
	
	public ContextMenuRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return menuInfo;
	}
	
	@Override
	public final boolean showContextMenuForChild(View originalView) {
		final int longPressPosition = getChildLayoutPosition(originalView);
		// A view with no layout position gets no menu.
		if (longPressPosition == NO_POSITION) {
			return false;
		}
		
		getAdapter().getItemId(longPressPosition);
		// Stored before the superclass call, because building the menu happens inside it and reads
		// getContextMenuInfo.
		menuInfo = new PositionContextMenuInfo(longPressPosition);
		return super.showContextMenuForChild(originalView);
	}
	
	public static final class PositionContextMenuInfo implements ContextMenu.ContextMenuInfo {
		public final int position;
		
		public PositionContextMenuInfo(int position) {
			this.position = position;
		}
	}
}
