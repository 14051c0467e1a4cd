package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of [spanCount] columns: 1dp between cells and none at the outer edges, so
 * equally wide cells stay aligned.
 */
public final class LayoutMarginDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;

    public LayoutMarginDecoration(int spanCount) {
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int space = Math.round(view.getResources().getDisplayMetrics().density);
        int column = position % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        if (position >= spanCount) outRect.top = space;
    }
}
