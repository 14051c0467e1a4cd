/*
 * Callable that compresses the one image at the item's thumbnail URL with ImageCompressor, using
 * the application context, and returns whatever compress produces.
 */
package app.chat;

import android.app.Application;

import app.model.MediaItem;
import app.media.picker.compress.ImageCompressor;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.util.concurrent.Callable;
import java.util.Collections;
import java.util.List;

public final class UploadTaskCallable implements Callable {
    public final MediaItem uploadTask;

    public UploadTaskCallable(MediaItem uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public Object call() throws IOException {
        MediaItem uploadTask = this.uploadTask;

        Application context = Utils.getApp();
        String str = uploadTask.getThumbUrl();
        ImageCompressor.CompressorBuilder builder = new ImageCompressor.CompressorBuilder(context);
        // The compressor takes a list, so the single path is wrapped in a one-element list; an
        // IOException from compress propagates out of call.
        List<String> itemData = Collections.singletonList(str);
        builder.load(itemData);

        return builder.compress();
    }
}
