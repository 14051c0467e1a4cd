package app.media.picker;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import app.http.Extensions;
import app.http.ScopeViewModel;
import app.media.Album;
import app.media.AppConfig;
import app.media.CropConfig;
import app.media.MediaItem;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * State of the media picker hosted by MediaHostActivity (MediaSelectFragment and its album chooser
 * ImageFragment): the options from the intent, the album on screen (its items grow a page of 60
 * at a time), the device's album list and the selection.
 */
public class AlbumViewModel extends ScopeViewModel {
    public final Application application;
    public final Context context;
    /** Most items that may be selected ("maxCount" extra). */
    public int maxCount = 1;
    /** Crop options ("crop" extra); when set, a tap crops one image instead of selecting. */
    public CropConfig cropOptions;
    /** What is listed: 1 images, 2 videos, else both (see MediaQueryTask). */
    public AppConfig mediaLoader;
    /** The album on screen with the pages loaded so far. */
    public MutableLiveData<Album> albumLiveData = new MutableLiveData<>();
    public MutableLiveData<ArrayList<MediaItem>> selectedLiveData = new MutableLiveData<>(new ArrayList<>());
    /** The device's albums, filled once by MediaQueryTask type 1 for the chooser. */
    public final ArrayList<Album> albums = new ArrayList<>();

    public AlbumViewModel(Application application) {
        super(application);
        this.application = application;
        this.context = application;
    }

    public final ArrayList<MediaItem> getSelectedItems() {
        return selectedLiveData.getValue();
    }

    /** Selects or unselects [item] and republishes the selection. */
    public final void toggleSelection(MediaItem item) {
        ArrayList<MediaItem> selected = getSelectedItems();
        item.selected = !item.selected;
        if (!item.selected) {
            selected.remove(item);
        } else if (!selected.contains(item)) {
            selected.add(item);
        }
        selectedLiveData.setValue(selected);
    }

    /** Loads the next page of the album on screen; it arrives in mergeAlbum. */
    public final void loadAlbums() {
        Observable<Object> page = Observable.fromCallable(new MediaQueryTask(this, 0)).subscribeOn(Schedulers.io());
        Extensions.lifeOnMain(page, this).subscribe(new ListResultConsumer(this, 0), new ErrorConsumer(this, 0));
    }

    /** Loads the device's album list for the chooser; it arrives in albums. */
    public final void loadAlbumList() {
        Observable<Object> list = Observable.fromCallable(new MediaQueryTask(this, 1)).subscribeOn(Schedulers.io());
        Extensions.lifeOnMain(list, this).subscribe(new ListResultConsumer(this, 1), new ErrorConsumer(this, 1));
    }

    /**
     * A loaded page of the album on screen is appended to it. Another album (picked in the
     * chooser) replaces the one on screen and its first page is loaded.
     */
    public final void mergeAlbum(Album album) {
        Album current = albumLiveData.getValue();
        if (current != null && current.id == album.id) {
            ArrayList<MediaItem> selected = getSelectedItems();
            for (MediaItem item : album.items) {
                if (selected.contains(item)) item.selected = true;
            }
            current.items.addAll(album.items);
            albumLiveData.setValue(current);
        } else {
            albumLiveData.setValue(new Album(album.id, album.name));
            loadAlbums();
        }
    }
}
