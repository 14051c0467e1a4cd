package app.chat;

import android.app.Application;

import app.model.MediaItem;

import x1.o_2;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class UploadTaskCallable implements Callable {
    public final MediaItem uploadTask;

    public UploadTaskCallable(MediaItem uploadTask) {
        this.uploadTask = uploadTask;
    }

    @Override
    public Object call() throws IOException {
        MediaItem uploadTask = this.uploadTask;

        Application context = o_2.a();
        String str = uploadTask.getThumbUrl();
        // Builds a request holding only the thumbnail URL. An IOException from building propagates
        // to whoever runs this Callable.
        nd.f_2.a_2 builder = new nd.f_2.a_2(context);
        nd.d_2 itemData = new nd.d_2(str);
        builder.b.add(itemData);

        return builder.a();
    }
}
