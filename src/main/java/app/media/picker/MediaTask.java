/*
 * Runs three blocking jobs behind one Callable; type chooses the job and data holds its input.
 * Type 0 scans MediaStore videos into per-bucket folders headed by an all-videos folder. Type 1
 * creates a timestamped .aac file for the voice dialog and starts recording into it. Any other
 * type compresses a list of files with ImageCompressor. Every throwable from a branch is caught
 * and passed out unchanged through rethrow, so checked exceptions reach the caller even though
 * call declares none.
 */
package app.media.picker;

import android.app.Application;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import app.chat.ui.VoiceRecordDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.FileUtils;
import app.media.picker.compress.ImageCompressor;
import app.media.MediaItem;
import app.media.Album;

public final class MediaTask implements Callable {
    public final int type;
    public final Object data;

    public MediaTask(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public Object call() {
        int priority;
        try {
            priority = this.type;
            Object target = data;

            switch (priority) {
                case 0: {
                    SelectionViewModel model = (SelectionViewModel)target;
                    List<Album> folders = new ArrayList<>();
                    // Columns are read by index below, so this order must stay in step with the
                    // cursor getter indexes.
                    String[] projection = new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "datetaken", "duration", "width", "height", "orientation"};
                    // Queries every external video with no filter, newest first by date taken.
                    Cursor cursor = model.context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, (String)null, (String[])null, "datetaken desc");
                    // Keyed by bucket_id. HashMap iteration order then decides the order of the
                    // bucket folders after the all-videos folder, and that order is not tied to
                    // dates.
                    HashMap<Long, Album> folderMap = new HashMap<>();
                    // Id -1, with no cover until a bucket under DCIM/Camera is found; every kept
                    // video goes here as well as into its own bucket.
                    Album allVideoFolder = new Album(-1L, model.context.getString(2131951772), (String)null);
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(0);
                            String location = cursor.getString(1);
                            long bucketId = cursor.getLong(2);
                            String bucketname = cursor.getString(3);
                            String dateId = cursor.getString(4);
                            long duration = cursor.getLong(5);
                            int width = cursor.getInt(6);
                            int height = cursor.getInt(7);
                            int orientation = cursor.getInt(8);
                            // Rows lacking a path, date taken or bucket name are dropped. A path
                            // with no slash is also dropped, but only when it would start a new
                            // folder.
                            if (location != null && dateId != null  && bucketname != null) {
                                Album folder = (Album)folderMap.get(bucketId);
                                if (folder == null) {
                                    int pos = location.lastIndexOf("/");
                                    if (pos == -1) {
                                        continue;
                                    }

                                    // The folder's third field is the directory of its first
                                    // video; for example, a file at /sdcard/DCIM/Camera/a.mp4
                                    // gives /sdcard/DCIM/Camera, which is what the Camera check
                                    // below matches.
                                    String cover = location.substring(0, pos);
                                    folder = new Album(bucketId, bucketname, cover);
                                    folderMap.put(bucketId, folder);
                                    if (folder.coverPath.endsWith("/DCIM/Camera")) {
                                        allVideoFolder.coverPath = cover;
                                    }
                                }

                                MediaItem item = new MediaItem();
                                try {
                                    item.id = id;
                                    item.originalUrl = location;
                                    item.path = location;
                                    // A non-numeric datetaken throws here, and the row is then
                                    // skipped without being added to any folder.
                                    item.dateTime = Long.parseLong(dateId);
                                    item.duration = duration;
                                    item.width = width;
                                    item.height = height;
                                    item.orientation = orientation;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                }

                                folder.items.add(item);
                                allVideoFolder.items.add(item);
                            }
                        }

                        cursor.close();
                        // With no kept videos the returned list stays empty, without the
                        // all-videos folder.
                        int size = allVideoFolder.items.size();
                        if (size > 0) {
                            // If no bucket lived in DCIM/Camera, the public DCIM/Camera directory
                            // is used and created if needed; if creating it fails, the cover stays
                            // empty.
                            if (TextUtils.isEmpty(allVideoFolder.coverPath)) {
                                File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                                file = new File(file, "Camera");
                                if (file.exists() || file.mkdirs()) {
                                    allVideoFolder.coverPath = file.getPath();
                                }
                            }

                            folders.add(allVideoFolder);
                            Iterator<Long> iterator = folderMap.keySet().iterator();

                            while(iterator.hasNext()) {
                                Long bucketId = iterator.next();
                                Album folder = (Album)folderMap.get(bucketId);
                                folders.add(folder);
                            }
                        }
                    }

                    return folders;
                }
                case 1: {
                    VoiceRecordDialogFragment fragment = (VoiceRecordDialogFragment)target;
                    File dir = fragment.getAudioDir();
                    // A null directory throws the UninitializedPropertyAccessException Kotlin uses
                    // for an unset lateinit property; the throw null after it is never reached.
                    if (dir == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("outputDir");
                        throw null;
                    }

                    // The file is named after the current epoch milliseconds and handed to the
                    // fragment before it is created on disk.
                    String filename = System.currentTimeMillis() + ".aac";
                    File outputFile = new File(dir, filename);
                    fragment.setOutputFile(outputFile);
                    FileUtils.createOrExistsFile(outputFile);
                    // The microphone records into the file; the volume meter and the release read it.
                    app.util.RecordingKt.startRecording(outputFile);
                    // The start time is stored after recording begins, so elapsed time counts from
                    // the recorder's start; the returned 1 carries no data.
                    fragment.setElapsedTime(System.currentTimeMillis());
                    return 1;
                }
                default: {
                    // Treats data as a raw List of files and returns whatever compress produces,
                    // built with the application context from Utils.
                    List files = (List)target;
                    Application application = Utils.getApp();
                    ImageCompressor.CompressorBuilder comp = new ImageCompressor.CompressorBuilder(application);
                    comp.load(files);
                    return comp.compress();
                }
            }
        } catch (Throwable thr) {
            throw rethrow(thr);
        }

    }

    // Rethrows any throwable, including checked ones, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
