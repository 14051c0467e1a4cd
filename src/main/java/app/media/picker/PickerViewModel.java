package app.media.picker;

import android.app.Application;

import androidx.lifecycle.e0_2;

import base.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PickerViewModel extends BaseViewModel
{
    public final e0_2<ArrayList<app.media.MediaItem>> selectedItemsLiveData;
    public final ArrayList<app.media.Album> selectedItems = new ArrayList<>();
    public final e0_2<app.media.Album> folderLiveData = new e0_2<>();
    /**
     * -1 equals the id AlbumLoader gives the all-media album.
     */
    public long selectedBucketId = -1;

    public PickerViewModel(Application app)
    {
        super(app);
        folderLiveData.k(new app.media.Album());
        selectedItemsLiveData = new e0_2<>();
        selectedItemsLiveData.k(new ArrayList<>());
    }

    public final ArrayList<app.media.MediaItem> getSelectedItems()
    {
        return selectedItemsLiveData.d();
    }

    public final void loadAlbums(List<app.media.Album> albums)
    {
        e0_2<app.media.Album> folderLiveData = this.folderLiveData;
        app.media.Album selectedFolder = folderLiveData.d();

        selectedItems.addAll(albums);

        // restore selected folder
        for (app.media.Album album : albums)
        {
            if (album.id == selectedBucketId)
            {
                // Copying into the existing object keeps its identity. With no match, the folder
                // keeps its previous contents.
                selectedFolder.copyFrom(album);
                break;
            }
        }

        ArrayList<app.media.MediaItem> images = selectedFolder.items;
        ArrayList<app.media.MediaItem> selectedImages = getSelectedItems();

        // restore selection
        if (selectedImages.size() != 0)
        {
            // Only items of the shown folder are marked. Items in other albums keep their flags.
            for (app.media.MediaItem item : images)
            {
                if (selectedImages.contains(item))
                {
                    item.selected = true;
                }
            }
        }

        folderLiveData.i(selectedFolder);
    }

    public final void toggleSelection(app.media.MediaItem item)
    {
        ArrayList<app.media.MediaItem> selectedImages = getSelectedItems();
        // The flag flips first and the list follows it: the item is removed when the flag turns
        // off and appended when it turns on.
        item.selected = !item.selected;
        if (selectedImages.contains(item) && !item.selected)
        {
            selectedImages.remove(item);
        }
        else if (item.selected)
        {
            selectedImages.add(item);
        }
        // This publishes the same list instance that was just changed.
        selectedItemsLiveData.i(selectedImages);
    }
}
