package callbacks;

import android.view.View;

import java.util.ArrayList;

import activity.PhotoPickActivity;
import app.media.Album;
import app.media.MediaItem;
import app.media.picker.PickerViewModel;
import app.media.picker.WindowUtils;
import com.bs.chat.R;

/**
 * Check-box tap in the photo picker grid (the view's tag is the item position): selects or
 * unselects the item. A new selection is refused at maxCount and when it would mix images and
 * videos. [kind] is the R8 group number of the lambda (5 for the grid) and changes nothing.
 */
public final class SelectionCallback implements View.OnClickListener {
    public final PhotoPickActivity activity;
    public final int kind;

    public SelectionCallback(PhotoPickActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (!(tag instanceof Integer)) return;
        int position = (Integer) tag;
        PickerViewModel viewModel = activity.viewModel;
        Album album = viewModel.folderLiveData.getValue();
        if (album == null || position < 0 || position >= album.items.size()) return;
        MediaItem item = album.items.get(position);
        if (!item.selected) {
            ArrayList<MediaItem> selected = viewModel.getSelectedItems();
            if (selected.size() >= activity.maxCount) {
                WindowUtils.showToast(activity, activity.getString(R.string.toast_selected_max_count, activity.maxCount), false);
                return;
            }
            if (!selected.isEmpty() && selected.get(0).isVideo() != item.isVideo()) {
                WindowUtils.showToast(activity, activity.getString(R.string.mix_photo_and_video), false);
                return;
            }
        }
        viewModel.toggleSelection(item);
        if (activity.mediaHelper != null) {
            activity.mediaHelper.notifyItemChanged(position, 0);
        }
    }
}
