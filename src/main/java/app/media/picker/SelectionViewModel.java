package app.media.picker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import app.http.ScopeViewModel;
import app.media.Album;
import app.media.MediaItem;

/**
 * State of VideoPickActivity and its folder chooser (FolderFragment): the video folders found by
 * MediaTask type 0, the folder on screen and the selected videos.
 */
public class SelectionViewModel extends ScopeViewModel implements DispatchCallback.Target {
    public final Context context;
    /** The video folders of the device (the first is "all videos", id -1). */
    public final ArrayList<Album> selectedVideos = new ArrayList<>();
    /** The folder on screen; its identity and items are replaced when another one is chosen. */
    public final MutableLiveData<Album> currentAlbum = new MutableLiveData<>(new Album());
    public final MutableLiveData<ArrayList<MediaItem>> selectedVideoLiveData = new MutableLiveData<>(new ArrayList<>());
    /** Id of the folder on screen (kept across recreation); -1 is "all videos". */
    public long lastAlbumId = -1;

    public SelectionViewModel(Application application) {
        super(application);
        context = application;
    }

    public final ArrayList<MediaItem> getSelectedVideos() {
        return selectedVideoLiveData.getValue();
    }

    /** Selects or unselects [item] and republishes the selection. */
    public final void toggleSelection(MediaItem item) {
        ArrayList<MediaItem> selected = getSelectedVideos();
        item.selected = !item.selected;
        if (!item.selected) {
            selected.remove(item);
        } else if (!selected.contains(item)) {
            selected.add(item);
        }
        selectedVideoLiveData.setValue(selected);
    }

    /** The folders found by MediaTask: the last shown folder (or the first) goes on screen. */
    @SuppressWarnings("unchecked")
    public final void loadFolders(List<Album> folders) {
        selectedVideos.clear();
        selectedVideos.addAll(folders);
        Album current = currentAlbum.getValue();
        Album chosen = folders.isEmpty() ? null : folders.get(0);
        for (Album folder : folders) {
            if (folder.id == lastAlbumId) {
                chosen = folder;
                break;
            }
        }
        if (chosen != null) current.copyFrom(chosen);
        ArrayList<MediaItem> selected = getSelectedVideos();
        for (MediaItem item : current.items) {
            if (selected.contains(item)) item.selected = true;
        }
        currentAlbum.setValue(current);
    }

    /** Kind 0: the result of MediaTask type 0 (a list of folders). */
    @Override
    @SuppressWarnings("unchecked")
    public Object onDispatch(int kind, Object value) {
        if (kind == 0 && value instanceof List) {
            loadFolders((List<Album>) value);
        }
        return null;
    }
}
