/*
 * Holds the picker's shared state: the loaded albums, the folder currently shown and the list of
 * selected media items, the last two exposed through LiveData. loadAlbums takes the loader's
 * result, copies the album whose id equals selectedBucketId into the existing folder object, and
 * marks the items already in the selection. toggleSelection and selectItem keep each item's flag
 * and the selection list in step.
 */
package app.media.picker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import paging.BaseViewModel;

import java.util.ArrayList;
import java.util.List;

public final class PickerViewModel extends BaseViewModel
{
    public final MutableLiveData<ArrayList<app.media.MediaItem>> selectedItemsLiveData;
    /** The device's albums (AlbumLoader), for the album chooser. */
    public final ArrayList<app.media.Album> albums = new ArrayList<>();
    public final MutableLiveData<app.media.Album> folderLiveData = new MutableLiveData<>();
    /**
     * Bucket id to reopen; the default -1 matches the synthetic all-media or all-images album that
     * AlbumLoader puts first.
     */
    public long selectedBucketId = -1;

    /** The application context, for the media store queries and toasts. */
    public final Context context;

    public PickerViewModel(Application app)
    {
        super(app);
        context = app;
        // Starts with an empty album, so loadAlbums always has an object to copy into.
        folderLiveData.setValue(new app.media.Album());
        selectedItemsLiveData = new MutableLiveData<>();
        selectedItemsLiveData.setValue(new ArrayList<>());
    }

    public final ArrayList<app.media.MediaItem> getSelectedItems()
    {
        return selectedItemsLiveData.getValue();
    }

    public final void loadAlbums(List<app.media.Album> albums)
    {
        MutableLiveData<app.media.Album> folderLiveData = this.folderLiveData;
        app.media.Album selectedFolder = folderLiveData.getValue();

        // Appends, so each call adds to what earlier calls stored.
        this.albums.addAll(albums);

        // restore selected folder
        for (app.media.Album album : albums)
        {
            if (album.id == selectedBucketId)
            {
                // Copies into the existing folder object instead of replacing it; when no album
                // matches, the folder keeps its previous contents.
                selectedFolder.copyFrom(album);
                break;
            }
        }

        ArrayList<app.media.MediaItem> images = selectedFolder.items;
        ArrayList<app.media.MediaItem> selectedImages = getSelectedItems();

        // restore selection
        if (selectedImages.size() != 0)
        {
            for (app.media.MediaItem item : images)
            {
                if (selectedImages.contains(item))
                {
                    item.selected = true;
                }
            }
        }

        // postValue allows this to be called from a background thread.
        folderLiveData.postValue(selectedFolder);
    }

    public final void toggleSelection(app.media.MediaItem item)
    {
        ArrayList<app.media.MediaItem> selectedImages = getSelectedItems();
        // The flag is flipped first and the list synced after: an item that becomes unselected is
        // removed if present, and one that becomes selected is appended, so repeated toggles
        // alternate between the two.
        item.selected = !item.selected;
        if (selectedImages.contains(item) && !item.selected)
        {
            selectedImages.remove(item);
        }
        else if (item.selected)
        {
            selectedImages.add(item);
        }
        selectedItemsLiveData.postValue(selectedImages);
    }

    /** Selects [item] (a photo just taken or cropped) and republishes the selection. */
    public final void selectItem(app.media.MediaItem item)
    {
        ArrayList<app.media.MediaItem> selectedImages = getSelectedItems();
        item.selected = true;
        if (!selectedImages.contains(item))
        {
            selectedImages.add(item);
        }
        // Unlike postValue in toggleSelection, setValue updates synchronously and must be called
        // on the main thread.
        selectedItemsLiveData.setValue(selectedImages);
    }
}
