/*
 * The list comes from the albums of the activity-scoped PickerViewModel. Picking one fills the
 * folder already held in folderLiveData, posts it, and closes the sheet.
 */
package app.media.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

import app.media.Album;
import app.media.MediaItem;

/*
 *  bottom sheet to pick an album of PhotoPickActivity (PickerViewModel)
 * */
public class VideoListFragment extends BasePickerFragment<Album> {
    public PickerViewModel viewModel;

    @Override
    public final AlbumAdapter<Album> createAdapter() {
        return new AlbumAdapter<>(getActivity(), items);
    }

    /** The picked album goes on screen (its items marked as selected where they are). */
    @Override
    public final void onItemSelected(Album selectedItem) {
        PickerViewModel vm = viewModel;
        Album current = vm.folderLiveData.getValue();
        // The object already in folderLiveData is filled from selectedItem and posted back as the
        // same instance.
        current.copyFrom(selectedItem);
        ArrayList<MediaItem> selected = vm.getSelectedItems();
        for (MediaItem item : current.items) {
            if (selected.contains(item)) item.selected = true;
        }
        vm.selectedBucketId = selectedItem.id;
        // postValue hands the value to observers on a later main-thread pass, so it arrives after
        // dismiss has been called.
        vm.folderLiveData.postValue(current);
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(PickerViewModel.class);
        items.addAll(viewModel.albums);
        long selectedBucketId = viewModel.selectedBucketId;
        for (Album value : items) {
            if (value.id == selectedBucketId) {
                // This marks the album whose id matches the last bucket id; with no match,
                // selectedIndex keeps its initial value.
                selectedIndex = items.indexOf(value);
                break;
            }
        }
    }
}
