/*
 * Serves the media selection fragment in three roles. On each selection change it updates the
 * toolbar menu and the original-size check box label. It supplies grid thumbnails to the image
 * viewer, and it takes the crop screen's result, which adds the cropped file to the selection and
 * returns the whole selection at once.
 */
package app.media.picker2;

import com.bs.chat.R;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.AlbumViewModel;
import app.media.picker.ImageViewerFragment;

import app.media.MediaItem;

import java.util.ArrayList;

public final class PickerCallbacks implements Observer<ArrayList<MediaItem>>, ImageViewerFragment.ThumbnailProvider, ActivityResultCallback<ActivityResult> {

    public final MediaSelectFragment holder;

    public PickerCallbacks(MediaSelectFragment holder) {
        this.holder = holder;
    }

    @Override
    public void onChanged(ArrayList<MediaItem> selection) {
        if (selection == null) {
            return;
        } else {
            MediaSelectFragment holder = this.holder;
            holder.toolbar.invalidateMenu();
            // Summed as a long so a large selection cannot overflow an int.
            long totalSize = 0;
            for (MediaItem item : selection) {
                totalSize += item.size;
            }
            if (totalSize > 0) {
                // Units are cut by integer division: 512 bytes shows 512B, 1536 bytes shows 1KB,
                // and 3,500,000 bytes shows 3MB. With nothing selected, or only zero sizes, the
                // label without a size is set instead.
                if (totalSize < 1024) {
                    holder.originalCheckBox.setText(holder.getString(2131952082, totalSize + "B"));
                } else if (totalSize < 1_048_576) {
                    totalSize /= 1024;
                    holder.originalCheckBox.setText(holder.getString(2131952082, totalSize + "KB"));
                } else {
                    totalSize /= 1024;
                    totalSize /= 1024;
                    holder.originalCheckBox.setText(holder.getString(2131952082, totalSize + "MB"));
                }
            } else {
                holder.originalCheckBox.setText(2131952081);
            }
        }
    }

    @Override
    public ImageView getThumbnail(int position) {
        // Returns the image view of the grid cell at that position, or null when the cell is not
        // laid out, such as when it is scrolled off screen.
        RecyclerView.LayoutManager layoutManager = this.holder.recyclerView.getLayoutManager();
        if (layoutManager != null) {
            View view = layoutManager.findViewByPosition(position);
            if (view != null) {
                return (ImageView) view.findViewById(R.id.image);
            }
        }

        return null;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        MediaSelectFragment holder = this.holder;
        // -1: RESULT_OK
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            if (data != null) {
                AlbumViewModel viewModel = holder.viewModel;
                // The cropped output's file path becomes a new media item, which is toggled into
                // the selection before the selection is returned.
                Uri outputUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");
                viewModel.toggleSelection(new MediaItem(outputUri.getPath()));
                holder.returnResult(viewModel.getSelectedItems());
            }
        }
    }
}
