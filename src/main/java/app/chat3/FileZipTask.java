/*
 * Callable that hands a list of files to a FileProcessor.Builder created with the application
 * object and returns whatever the builder's get() produces. Both modes run the same steps. The
 * work happens on whichever thread invokes call().
 */
package app.chat3;

import android.app.Application;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.speech.FeedbackFragment;
import app.main.MainApplication;
import kotlin.jvm.internal.Intrinsics;

public final class FileZipTask implements Callable {
    public final int mode;
    public final List files;

    public FileZipTask(int i, ArrayList list) {
        this.mode = i;
        this.files = list;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws IOException {
        // call() declares IOException, so a failure inside the builder reaches whoever runs the
        // task rather than being handled here.
        int i = this.mode;
        List files = this.files;
        switch (i) {
            case 0:
                int i2 = FeedbackFragment.DEFAULT_ID;
                Intrinsics.checkNotNullParameter(files, "$files");
                Application application = MainApplication.AppAccessor.get();
                FileProcessor.Builder builder = new FileProcessor.Builder(application);
                builder.load(files);
                return builder.get();
            default:
                Intrinsics.checkNotNullParameter(files, "$files");
                Application application2 = MainApplication.AppAccessor.get();
                FileProcessor.Builder builder2 = new FileProcessor.Builder(application2);
                builder2.load(files);
                return builder2.get();
        }
    }
}
