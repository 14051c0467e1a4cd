/*
 * Binds one album to each row of a RecyclerView: a cover thumbnail, the album name, a formatted
 * item count, and a check overlay shown only on the row whose index equals selectedPosition.
 * onCreateViewHolder inflates rows, tints the overlay and wires row clicks through the base
 * adapter's bindItemClick. The framework's untyped onBindViewHolder casts the holder and delegates
 * to the typed overload, which subclasses such as FolderAdapter override.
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

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class AlbumAdapter<T extends app.media.Album> extends ClickableListAdapter<T>
{
    public final Context context;
    /**
     * Index of the row drawn as chosen; the owning sheet sets it before attaching the adapter, and
     * nothing here changes it when a row is clicked.
     */
    public int selectedPosition;

    public AlbumAdapter(FragmentActivity FragmentActivity, ArrayList<T> items)
    {
        super(items);
        this.context = FragmentActivity;
        this.items = items;
    }

    public void onBindViewHolder(AlbumViewHolder holder, int index)
    {
        app.media.Album albumItem = items.get(index);
        holder.nameText.setText(albumItem.getName());
        // The count is passed as a format argument to a localized string resource.
        String catCount = context.getString(2131952658, albumItem.getCount());
        holder.countText.setText(catCount);
        // 0 and 8 are View.VISIBLE and View.GONE: only the selected row shows its overlay, and
        // every other row hides it, so a recycled view never keeps a stale check.
        int visibility = 0;

        if (index != selectedPosition)
        {
            visibility = 8;
        }

        holder.overlayIcon.setVisibility(visibility);
        String thumbnailUrl = albumItem.getCoverPath();
        com.bumptech.glide.request.RequestOptions options = AppUtils.defaultImageOptions();
        // The cover path goes to the shared image loader with the app's default request options.
        AppUtils.loadImage(thumbnailUrl, holder.thumbnail, options);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index)
    {
        // RecyclerView calls this untyped overload; the cast assumes every holder came from
        // onCreateViewHolder here.
        onBindViewHolder((AlbumViewHolder) holder, index);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int type)
    {
        View view = LayoutInflater.from(context)
                .inflate(2131492911, group, false);
        AlbumViewHolder holder = new AlbumViewHolder(view);
        // The tint is applied once per created holder rather than on every bind, because it never
        // changes.
        int tintColor = Color.parseColor("#50A933");
        holder.overlayIcon.setColorFilter(tintColor);
        // Click wiring is attached when the holder is created, not in onBindViewHolder.
        bindItemClick(group, holder);
        return holder;
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder
    {
        public final ImageView thumbnail;
        public final ImageView overlayIcon;
        public final TextView nameText;
        public final TextView countText;

        public AlbumViewHolder(View v)
        {
            super(v);
            thumbnail = v.findViewById(2131296752);
            overlayIcon = v.findViewById(2131296751);
            nameText = v.findViewById(2131297374);
            countText = v.findViewById(2131297547);
        }
    }
}
