package app.chat;

import android.app.Application;

import app.model.MediaItem;

import com.blankj.utilcode.util.Utils;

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

        Application context = Utils.getApp();
        String str = uploadTask.getThumbUrl();
        // Builds a request holding only the thumbnail URL. An IOException from building propagates
        // to whoever runs this Callable.
        nd.f_2.a_2 builder = new nd.f_2.a_2(context);
        nd.d_2 itemData = new nd.d_2(str);
        builder.b.add(itemData);

        return builder.a();
    }
}
