/*
 * Reports a failed load from an RxJava chain to the user as a toast, using a string resource plus
 * the throwable's text and the view model's context. The type picks one of two variants: 0 also
 * prints the stack trace, and any other value also appends an empty list to the view model's
 * albums.
 */
package app.media.picker;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.functions.Consumer;
import app.media.Album;

public final class ErrorConsumer implements Consumer<Object> {
    /**
     * Set once at construction and used only to choose the branch in accept.
     */
    public final int type;
    public final AlbumViewModel target;

    public ErrorConsumer(AlbumViewModel target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch(this.type) {
            case 0:
                Throwable throwable = (Throwable)o;
                throwable.printStackTrace();
                Context context = this.target.context;
                WindowUtils.showToast(context, context.getString(2131951770) + throwable, false);
                break;
            default:
                Throwable er = (Throwable)o;
                Context context2 = this.target.context;
                WindowUtils.showToast(context2, context2.getString(2131951770) + er, false);
                List<Album> empty = Collections.emptyList();
                this.target.albums.addAll(empty);
        }

    }
}
