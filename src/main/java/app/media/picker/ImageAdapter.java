/*
 * Grid adapter for media items: each cell shows a thumbnail, a selection tint, an optional
 * checkbox and, for videos, a duration label. Binding happens in the payload overload. It always
 * refreshes the selection look, and only on a full bind with an empty payload list does it reload
 * the thumbnail and video label. Checkbox taps go through ClickHandler case 0, which passes the
 * cell position to itemClickListener2.
 */
package app.media.picker;

import app.util.AppUtils;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public final class ImageAdapter extends ClickableListAdapter<app.media.MediaItem>
{
    /**
     * When false, the checkbox is hidden at creation and gets no listener.
     */
    public final boolean useCheckBox;
    /**
     * Receives checkbox taps with the cell position in the view's tag. It must be set before cells
     * are created, because onCreateViewHolder attaches the handler only when this is non-null at
     * that moment.
     */
    public View.OnClickListener itemClickListener2;
    public ImageAdapter(ArrayList<app.media.MediaItem> mediaItems, boolean checkBox)
    {
        super(mediaItems);
        useCheckBox = checkBox;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int j)
    {
        ImageViewHolder ihv = (ImageViewHolder) holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i,
                                       List<Object> payloads) {

        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        app.media.MediaItem imageInfo = items.get(i);
        boolean selected = imageInfo.selected;
        Context context = viewHolder.itemView.getContext();
        // The checkbox color switches between two color resources according to the item's selected
        // flag.
        int checkColor = context.getResources().getColor(
                selected ? 2131100345 : 2131100403);
        viewHolder.checkBox.setColorFilter(checkColor);
        // The tag holds the bind-time position, and ClickHandler overwrites it with the current
        // position on tap.
        viewHolder.checkBox.setTag(i);
        // Selected cells get a translucent black filter over the thumbnail, while unselected cells
        // get a fully transparent one, which clears any filter left on a recycled view.
        int firstColor = Color.parseColor(selected ? "#88000000" : "#00000000");
        viewHolder.thumbnail.setColorFilter(firstColor);

        if (payloads.isEmpty()) // full bind; partial updates only refresh the selection state
        {
            if (imageInfo.isVideo())
            {
                viewHolder.selectedOverlay.setVisibility(View.VISIBLE);
                // Duration is stored in milliseconds and converted to whole seconds before
                // formatting: 65500 becomes 65.
                viewHolder.nameText.setText(AppUtils.formatDuration(imageInfo.duration / 1000));
                viewHolder.nameText.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.selectedOverlay.setVisibility(View.GONE);
                viewHolder.nameText.setVisibility(View.GONE);
            }

            // Loads the thumbnail from the file path, showing a placeholder drawable until the
            // image arrives.
            Glide.with(viewHolder.thumbnail.getContext())
                    .load(imageInfo.path).placeholder(2131231607).into(viewHolder.thumbnail);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group2, int viewType)
    {
        View view = LayoutInflater.from(group2.getContext()).inflate(
                2131493124, group2, false);
        ImageViewHolder viewHolder = new ImageViewHolder(view);
        bindItemClick(group2, viewHolder);

        if (!useCheckBox)
        {
            viewHolder.checkBox.setVisibility(View.GONE); // hide checkbox when disabled
        }
        else if (itemClickListener2 != null)
        {
            viewHolder.checkBox.setOnClickListener(new ClickHandler(0, this, viewHolder));
        }

        return viewHolder;
    }


    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final View selectedOverlay;
        public final TextView nameText;
        public final ImageView checkBox;

        public ImageViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(2131296840);
            checkBox = view.findViewById(2131296861);
            nameText = view.findViewById(2131297441);
            selectedOverlay = view.findViewById(2131297723);
        }
    }
}
