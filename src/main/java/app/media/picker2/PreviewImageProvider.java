/*
 * Feeds album data into the photo pick activity's grid and lends the image viewer grid thumbnails.
 * On each album update it closes the progress dialog, shows the camera button only for album id
 * -1, and sets the album title. It creates the grid adapter on the first album and refreshes it
 * for later ones.
 */
package app.media.picker2;

import com.bs.chat.R;

import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.ImageViewerFragment;
import app.media.picker.ImageAdapter;

import callbacks.SelectionCallback;

import app.media.Album;
import app.media.MediaItem;

import java.util.ArrayList;

import activity.PhotoPickActivity;

public final class PreviewImageProvider implements Observer<Album>, ImageViewerFragment.ThumbnailProvider {

    public final PhotoPickActivity activity;

    public PreviewImageProvider(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Album album) {
        PhotoPickActivity activity = this.activity;
        // Runs before the null check, so the dialog closes even when a null album arrives.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        if (album != null) {
            activity.cameraButton.setVisibility(album.id == -1L ? View.VISIBLE : View.GONE);
            activity.albumText.setText(album.name);
            RecyclerView.Adapter adapter = activity.mediaHelper;
            if (adapter == null) {
                ArrayList<MediaItem> items = album.items;
                // The check box is shown only in multi-select; a single pick goes straight to cropping.
                ImageAdapter gridAdapter = new ImageAdapter(items, activity.maxCount > 1);
                // Stored on the activity as mediaHelper, which DismissHandler kind 1 refreshes
                // after the image viewer closes. Later albums reuse it through
                // notifyDataSetChanged.
                activity.mediaHelper = gridAdapter;
                gridAdapter.itemClickListener2 = new SelectionCallback(activity, 5);
                gridAdapter.itemClickListener = new ItemClickListener(activity);
                activity.recyclerView.setAdapter(gridAdapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public ImageView getThumbnail(int position) {
        // Returns the image view inside the grid cell at that position, or null when the cell is
        // off screen or not yet laid out.
        RecyclerView.LayoutManager layoutManager = this.activity.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                return (ImageView) view.findViewById(R.id.image);
            }
        }

        return null;
    }
}
