/*
 * Queries the device media store on the calling thread and groups the rows into albums keyed by
 * folder display name. When selectedIndex is 1 it reads images and videos from the files table,
 * then prepends an all-media album and a video-only album. Any other value reads only the images
 * table and prepends an all-images album. Both branches sort newest first, skip rows that lack a
 * path or folder name, and give the leading album a directory for new captures, preferring a
 * camera folder found among the rows. call does blocking content-resolver and file-system work.
 */
package app.media.picker;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.Callable;

/*  loads media albums from the media store, grouped by folder
* */
public final class AlbumLoader implements Callable
{
    public final PickerViewModel viewModel;
    /**
     * Mode switch read once in call: 1 means images plus videos, anything else means images only.
     */
    public final int selectedIndex;

    public AlbumLoader(PickerViewModel vm, int selectedIndex)
    {
        viewModel = vm;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object call()
    {
        Context context = viewModel.context;
        ArrayList<app.media.Album> result;

        if (selectedIndex == 1)
        {
            result = new ArrayList<>();

            Uri contentUri = MediaStore.Files.getContentUri("external");
            // The files table covers every media type, so the selection narrows it; the two
            // arguments are MediaStore's MEDIA_TYPE_IMAGE (1) and MEDIA_TYPE_VIDEO (3).
            String[] selection_Args =
                    {String.valueOf(1), String.valueOf(3)};
            String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns
                    .DATA, MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns
                    .BUCKET_DISPLAY_NAME, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore
                    .Files.FileColumns.DURATION, MediaStore.MediaColumns.WIDTH, MediaStore
                    .MediaColumns.HEIGHT, MediaStore.MediaColumns.ORIENTATION, MediaStore
                    .MediaColumns.MIME_TYPE};

            Cursor cursor = context.getContentResolver().query(contentUri,
                    projection, MediaStore.Files
                            .FileColumns.MEDIA_TYPE + "=? AND ("+ MediaStore.MediaColumns.MIME_TYPE +
                            "!='image/gif' AND "+MediaStore.MediaColumns.MIME_TYPE+"!='image/*')"
                            + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "=?",
                    selection_Args, MediaStore.Files.FileColumns.DATE_MODIFIED + " desc");

            // Keyed by folder display name and kept in insertion order, so folders appear in the
            // order of their newest item. Two buckets with the same display name share one album,
            // which keeps the id and directory of the first row seen.
            LinkedHashMap<String, app.media.Album> map = new LinkedHashMap<>();
            // The synthetic albums get fixed ids, -1 for all media and -2 for videos;
            // PickerViewModel's selectedBucketId defaults to -1. Their directory starts null and
            // is filled in below.
            app.media.Album allMediaAlbum = new app.media.Album(-1, context.getString(2131952401),
                    null);
            app.media.Album videoAlbum = new app.media.Album(-2L, context.getString(2131951772),
                    null);

            // When the query returns null, result stays empty and does not even hold the synthetic
            // albums.
            if (cursor != null)
            {
                while (cursor.moveToNext())
                {
                    // Column indexes follow the projection order above, so changing the projection
                    // means changing these reads.
                    long mediaId = cursor.getLong(0);
                    String path = cursor.getString(1);
                    long folderId = cursor.getLong(2);
                    String folderName = cursor.getString(3);
                    long dataModified = cursor.getLong(4);
                    long timeMs = cursor.getLong(5);
                    int width = cursor.getInt(6);
                    int height = cursor.getInt(7);
                    int degrees = cursor.getInt(8);
                    String mime_Type = cursor.getString(9);

                    // a folder must have a name
                    if (TextUtils.isEmpty(path) || TextUtils.isEmpty(folderName))
                    {
                        continue;
                    }
                    app.media.Album album = map.get(folderName);

                    if (album == null)
                    { // take parent of media file
                        // Only the first row of a folder derives its directory: for
                        // /storage/emulated/0/DCIM/Camera/a.jpg it is
                        // /storage/emulated/0/DCIM/Camera. A path with no slash skips the row
                        // entirely, so it joins neither its folder nor the synthetic albums.
                        int lastSeparator = path.lastIndexOf("/");
                        if (lastSeparator == -1)
                        { // path has no parent directory
                            continue;
                        }
                        String dirPath = path.substring(0, lastSeparator);
                        album = new app.media.Album(folderId, folderName, dirPath);
                        map.put(folderName, album);

                        // A folder whose directory ends with /DCIM/Camera becomes the capture
                        // directory of the all-media album; a later matching folder overwrites an
                        // earlier one.
                        if (album.dirPath != null && album.dirPath.endsWith("/DCIM/Camera"))
                        {
                            allMediaAlbum.dirPath = dirPath;
                        }
                    }

                    app.media.MediaItem media_item = new app.media.MediaItem(mediaId,
                            path, dataModified);
                    media_item.duration = timeMs;
                    media_item.width = width;
                    media_item.height = height;
                    media_item.orientation = degrees;
                    media_item.mimeType = mime_Type;
                    album.items.add(media_item);

                    // The same MediaItem object is shared by its folder album, the all-media album
                    // and, for videos, the video album, so a flag set on it shows in every album
                    // holding it.
                    if (media_item.isVideo())
                    {
                        videoAlbum.items.add(media_item);
                    }
                    allMediaAlbum.items.add(media_item);
                }
                cursor.close();

                // No camera folder was found among the rows, so the public DCIM/Camera directory
                // is used and created if missing. If it neither exists nor can be created, the
                // directory stays empty.
                if (TextUtils.isEmpty(allMediaAlbum.dirPath))
                {
                    File sHdir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), "Camera");
                    if (sHdir.exists() || sHdir.mkdirs())
                    {
                        allMediaAlbum.dirPath = sHdir.getPath();
                    }
                }

                // Result order is all media at 0, videos at 1, then the folder albums in map
                // order.
                result.add(allMediaAlbum);
                result.add(videoAlbum);
                result.addAll(map.values());
            }
        }
        else
        { // select images only
            result = new ArrayList<>();
            // Images-only branch with the same grouping, but the projection reads SIZE instead of
            // DURATION and places the bucket columns elsewhere, so the index reads below differ
            // from the mixed branch.
            String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA,
                    MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.BUCKET_ID,
                    MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns
                    .WIDTH, MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.SIZE,
                    MediaStore.MediaColumns.ORIENTATION, MediaStore.MediaColumns.MIME_TYPE};

            String order = MediaStore.MediaColumns.DATE_MODIFIED + " desc";

            // No selection is given, so every row of the external images table is read, GIFs
            // included, newest first.
            Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media
                    .EXTERNAL_CONTENT_URI, projection, null, null, order);
            LinkedHashMap<String, app.media.Album> map = new LinkedHashMap<>();
            app.media.Album allImagesAlbum = new app.media.Album(-1L,
                    context.getString(2131951771), null);

            if (cursor != null)
            {
                while (cursor.moveToNext())
                {
                    long mediaId = cursor.getLong(0);
                    String mediaPath = cursor.getString(1);
                    long dataModified = cursor.getLong(2);
                    long folderId = cursor.getLong(3);
                    String folderName = cursor.getString(4);
                    int width = cursor.getInt(5);
                    int height = cursor.getInt(6);
                    long size = cursor.getLong(7);
                    int degrees = cursor.getInt(8);
                    String mimeType = cursor.getString(9);

                    // a folder must have a name
                    if (TextUtils.isEmpty(mediaPath) || TextUtils.isEmpty(folderName))
                    {
                        continue;
                    }
                    app.media.Album album = map.get(folderName);

                    if (album == null)
                    { // take parent of media file
                        int lastSeparator = mediaPath.lastIndexOf("/");
                        if (lastSeparator == -1)
                        { // path has no parent directory
                            continue;
                        }
                        String dirPath = mediaPath.substring(0, lastSeparator);
                        album = new app.media.Album(folderId, folderName, dirPath);
                        map.put(folderName, album);

                        if (album.dirPath != null&& album.dirPath.endsWith("/DCIM/Camera"))
                        {
                            allImagesAlbum.dirPath = dirPath;
                        }
                    }

                    // Image items get a size but no duration, and each goes only into its folder
                    // and the all-images album; this mode has no video album.
                    app.media.MediaItem imageItem = new app.media.MediaItem(mediaId,
                            mediaPath, dataModified);
                    album.items.add(imageItem);

                    imageItem.size = size;
                    imageItem.width = width;
                    imageItem.height = height;
                    imageItem.orientation = degrees;
                    imageItem.mimeType = mimeType;
                    allImagesAlbum.items.add(imageItem);

                }
                cursor.close();

                if (TextUtils.isEmpty(allImagesAlbum.dirPath))
                {
                    File sHdir = new File(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_DCIM), "Camera");
                    if (sHdir.exists() || sHdir.mkdirs())
                    {
                        allImagesAlbum.dirPath = sHdir.getPath();
                    }
                }

                // Result order is all images at 0, then the folder albums.
                result.add(allImagesAlbum);
                result.addAll(map.values());
            }
        }

        // Never null; the list is empty when the query returned no cursor.
        return result;
    }
}
