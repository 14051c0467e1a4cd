/*
 * Folder sheet backed by the activity-scoped SelectionViewModel. onCreate copies its album list
 * into items and marks the folder used last. onItemSelected copies the chosen folder into the view
 * model's current album in place, records its id and closes the sheet.
 */
package app.media.picker;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;

/*
 *  bottom sheet to pick a folder
 * */

public class FolderFragment extends BasePickerFragment<app.media.Album> {

    public SelectionViewModel viewModel;

    @Override
    public final AlbumAdapter<app.media.Album> createAdapter() {
        return new FolderAdapter(getActivity(), items);
    }

    @Override
    public final void onItemSelected(app.media.Album selectedItem)
    {
        app.media.Album selectedFolder = (app.media.Album) selectedItem;
        SelectionViewModel vm = viewModel;
        // The current album object is changed rather than replaced, so every holder of that
        // reference sees the new contents; the LiveData must already hold a value.
        app.media.Album current = vm.currentAlbum.getValue();
        current.id = selectedFolder.id;
        current.name = selectedFolder.name;
        current.dirPath = selectedFolder.dirPath;
        ArrayList<app.media.MediaItem> entries = current.items;
        // Clearing and then calling addAll copies the item references and leaves the chosen
        // folder's own list untouched.
        entries.clear();
        entries.addAll(selectedFolder.items);
        vm.lastAlbumId = selectedFolder.id;
        // postValue republishes the same instance so observers are notified of the change.
        vm.currentAlbum.postValue(current);

        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the sheet shares state with the screen that opened it.
        viewModel = new ViewModelProvider(requireActivity()).get(SelectionViewModel.class);
        items.addAll(viewModel.selectedVideos);
        long lastAlbumId = viewModel.lastAlbumId;

        // find previous selected folder
        for (app.media.Album value : items) {
            // If no folder matches the remembered id, selectedIndex keeps its default of 0.
            if (value.id == lastAlbumId) {
                selectedIndex = items.indexOf(value);
                break;
            }
        }
    }
}
