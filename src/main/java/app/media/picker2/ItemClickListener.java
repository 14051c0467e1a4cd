/*
 * Serves the photo pick activity's grid: it watches the selection list and reacts to taps on
 * items. With maxCount 1 a tap goes straight to cropping. Otherwise it opens a full-screen viewer
 * over the current folder's items, wired to refresh the grid on close, keep the grid scrolled near
 * the shown page, and supply grid thumbnails.
 */
package app.media.picker2;

import com.bs.chat.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.media.picker.ImageViewerFragment;
import app.media.picker.OnItemClickListener;
import app.media.picker.PickerViewModel;

import app.media.MediaItem;

import java.util.ArrayList;

import activity.PhotoPickActivity;

public final class ItemClickListener implements Observer<ArrayList<MediaItem>>, OnItemClickListener {

    public final PhotoPickActivity activity;

    public ItemClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(ArrayList<MediaItem> selection) {
        if (selection == null) {
            return;
        } else {
            PhotoPickActivity activity = this.activity;
            // In multi-select each change only redraws the menu. In single-select, reaching
            // maxCount, a selection of one, finishes at once with that selection.
            if (activity.maxCount > 1) {
                activity.invalidateOptionsMenu();
            } else if (selection.size() == activity.maxCount) {
                activity.finishWithResult(selection);
            }
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, Object item, int position) {
        MediaItem media = (MediaItem) item;

        PhotoPickActivity activity = this.activity;
        ImageView thumbnail = itemView.findViewById(R.id.image);
        if (activity.maxCount == 1) {
            activity.startCrop(media);
        } else {
            PickerViewModel viewModel = activity.viewModel;
            ArrayList<MediaItem> mediaItems = viewModel.folderLiveData.getValue().items;

            ImageViewerFragment imageViewer = ImageViewerFragment.newInstanceWithSelection(
                    mediaItems,
                    viewModel.getSelectedItems(),
                    position,
                    activity.maxCount,
                    false
            );

            // Kind 1 of DismissHandler refreshes the menu and grid when the viewer closes, so
            // selections made inside the viewer show in the grid.
            imageViewer.show(activity.getSupportFragmentManager(), imageViewer.getClass().getName());
            imageViewer.dismissListener = new DismissHandler(activity, 1);
            imageViewer.pageCallback = new PageScrollListener(activity, mediaItems);
            imageViewer.thumbnailProvider = new PreviewImageProvider(activity);
        }
    }
}
