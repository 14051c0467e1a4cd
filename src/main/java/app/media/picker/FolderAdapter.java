/*
 * Variant of the album row adapter for the folder sheet: it binds the same row views but reads the
 * name field directly and formats the count with a different string resource. Row creation, the
 * overlay rule and click wiring are inherited.
 */
package app.media.picker;

import app.util.AppUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class FolderAdapter extends AlbumAdapter<app.media.Album> 
{
    public FolderAdapter(FragmentActivity act, ArrayList<app.media.Album> list) 
    {
        super(act, list);
    }

    @Override
    public final void onBindViewHolder(AlbumViewHolder holder, int i) 
    {
        app.media.Album folder = items.get(i);
        holder.nameText.setText(folder.name);
        holder.countText.setText(
           context.getString(2131952657, folder.getCount()));

        int visible = 0;
        // Same rule as the parent: VISIBLE (0) only at selectedPosition, GONE (8) elsewhere.
        if(i != selectedPosition) 
        {
            visible = 8;
        }

        holder.overlayIcon.setVisibility(visible);
        String coverPath = folder.getCoverPath();
        com.bumptech.glide.request.RequestOptions options = AppUtils.defaultImageOptions();
        AppUtils.loadImage(coverPath, holder.thumbnail, options);
    }
}
