/*
 * Builds intents and content URIs for camera capture, image saving and video viewing, choosing by
 * API level between file URIs, MediaStore entries and a FileProvider URI. createCaptureIntent and
 * insertImageUri prepare the same MediaStore values. The first hands the inserted URI to the
 * camera as EXTRA_OUTPUT; the second returns it for the caller to write into.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

import activity.PhotoPickActivity;

public final class MediaIntents {

    public static Intent createCaptureIntent(PhotoPickActivity activity, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Below API 24 the camera gets a plain file URI; from 24 on, a MediaStore row is inserted
        // and its URI is passed instead.
        if (Build.VERSION.SDK_INT < 24) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        } else {
            ContentValues values = new ContentValues();
            if (Build.VERSION.SDK_INT < 29) {
                values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            }

            if (Build.VERSION.SDK_INT>=29){
                values.put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_PICTURES);
            }else{
                // Before API 29 the absolute path in DATA decides the location, so the parent
                // directory is created up front; if that fails, IllegalArgumentException is
                // thrown.
                File parent=file.getParentFile();
                if(parent!=null&&(!parent.exists())){
                    if(!parent.mkdirs()){
                        throw new IllegalArgumentException("mkdirs"+parent.getAbsolutePath()+" fail");
                    }
                }
            }
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());

            // If the provider refuses the row, insert returns null and that null is what gets put
            // as the extra.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.getContentResolver()
                    .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values));
        }
        return intent;
    }

    public static Uri insertImageUri(  Context context, File file) {
        // Below API 24 no MediaStore row is created; the caller gets a file URI for the path
        // itself.
        if (Build.VERSION.SDK_INT < 24) {
            return Uri.fromFile(file);
        }
        ContentValues values = new ContentValues();
        // From Android 10 the path is the relative path below; Android 11 refuses a written _data.
        if (Build.VERSION.SDK_INT < 29) {
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }

        if (Build.VERSION.SDK_INT>=29){
            values.put(MediaStore.MediaColumns.RELATIVE_PATH,Environment.DIRECTORY_PICTURES);
        }else{
            File parent=file.getParentFile();
            if(parent!=null&&(!parent.exists())){
                if(!parent.mkdirs()){
                    throw new IllegalArgumentException("mkdirs"+parent.getAbsolutePath()+" fail");
                }
            }
        }
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());

        // May return null; ImageSaver treats null as failure and returns null itself.
        return  context.getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static Intent createViewVideoIntent(FragmentActivity activity, File file) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri data;
        // From API 24 the video is shared through the FileProvider with authority packageName plus
        // ".fileprovider", and read permission is granted. That authority must match the provider
        // the app declares. setFlags replaces any earlier flags in both branches.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(activity,
                    activity.getPackageName()+".fileprovider",file);
        } else {
            data = Uri.fromFile(file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setDataAndType(data, "video/*");
        return intent;
    }

}
