/*
 * Delivers successful load results into the view model, with type choosing the shape. Type 0
 * expects a single Album page and hands it to mergeAlbum. Any other type expects the full album
 * list, shows a toast first when that list is empty, and then appends it to albums.
 */
package app.media.picker;

import android.content.Context;

import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import app.media.Album;

public final class ListResultConsumer implements Consumer<Object> {
    public final int type;
    public final AlbumViewModel target;

    public ListResultConsumer(AlbumViewModel target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch(this.type) {
            case 0:
                this.target.mergeAlbum((Album)o);
                break;
            default:
                List<Album> albums = (List)o;
                if (albums.isEmpty()) {
                    Context context = this.target.context;
                    WindowUtils.showToast(context, context.getString(2131952337), false);
                }

                this.target.albums.addAll(albums);
        }

    }
}
