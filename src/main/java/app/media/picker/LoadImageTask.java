/*
 * Blocking Callable, run on a background scheduler, that loads an image through Glide. Kind 0
 * takes a MediaItem, loads its original or display URL, and returns the result of saving its
 * bitmap with ImageSaver. The share button's ResultConsumer reads that result as a File. Any other
 * kind loads a path string and returns the Drawable itself.
 */
package app.media.picker;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.media.ImageSaver;
import app.media.MediaItem;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class LoadImageTask implements Callable {

    public final ImageViewerFragment fragment;
    public final Object data;
    public final int kind;

    public LoadImageTask(ImageViewerFragment fragment, Object data, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public Object call() throws InterruptedException, ExecutionException {
        int kind = this.kind;
        ImageViewerFragment fragment = this.fragment;
        Object data = this.data;
        switch (kind) {
            case 0: {
                MediaItem item = (MediaItem) data;
                // submit().get() blocks until Glide finishes, so this must not run on the main
                // thread. A failed load throws ExecutionException into the Rx chain. The source
                // rule matches the adapter's: original URL when showOriginal is set and one
                // exists.
                Drawable d = Glide.with(fragment.requireContext()).load(item.showOriginal && item.originalUrl != null ? item.originalUrl : item.path).submit().get();
                // A GIF decodes to a GifDrawable: its first frame is saved.
                if (d instanceof GifDrawable) {
                    return ImageSaver.saveBitmap(fragment.getContext(), ((GifDrawable) d).getFirstFrame());
                }
                // Every result that is not a GIF is cast to BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
                return ImageSaver.saveBitmap(fragment.getContext(), bitmap);
            }
            default: {
                String path = (String) data;
                return Glide.with(fragment.requireContext()).load(path).submit().get();
            }
        }
    }
}
