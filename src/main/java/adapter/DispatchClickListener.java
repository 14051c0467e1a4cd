/*
 * Single click listener type that switches on kind. Kind 0 reports the holder's current adapter
 * position to an ItemClickListener, and kind 1 fires the holder's item-view click again. Any other
 * kind hands an EditableTextRow to a LabelSelectFragment. Because target and payload are cast only
 * at click time, their types must match the kind.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import app.speech.LabelSelectFragment;

import app.ui3.EditableTextRow;

public final class DispatchClickListener implements View.OnClickListener {
    // 0: item click on a holder, 1: banner click, anything else: label selection
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * For kind 0 pass a ViewHolder and an ItemClickListener; for any kind other than 0 or 1 pass a
     * LabelSelectFragment and an EditableTextRow.
     */
    public DispatchClickListener(int k, Object t, Object p) {
        kind = k;
        target = t;
        payload = p;
    }

    public DispatchClickListener(BannerAdapter bannerAdapter, RecyclerView.ViewHolder holder) {
        this.kind = 1;
        target = holder;
        payload = bannerAdapter;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) target;
                ItemClickListener listener = (ItemClickListener) payload;
                int position = holder.getBindingAdapterPosition();
                // -1 (RecyclerView.NO_POSITION) means the holder is not bound to a position, so
                // the click is dropped.
                if (position != -1) {
                    listener.onItemClick(position, v);
                }
                break;
            }
            case 1:
                // The banner's own item click (set on the item view by BannerAdapter), for this holder.
                ((RecyclerView.ViewHolder) target).itemView.callOnClick();
                break;
            default:
                LabelSelectFragment labelSelect = (LabelSelectFragment) target;
                EditableTextRow labelLayout = (EditableTextRow)payload;
                labelSelect.returnLabel(labelLayout);
        }
    }
}
