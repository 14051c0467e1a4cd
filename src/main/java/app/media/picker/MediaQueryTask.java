/*
 * Runs blocking MediaStore and Glide work behind one Callable for RxJava; type chooses the job and
 * data holds its input. Type 1 builds the album list for the view model's media mode. Type 0 loads
 * the next page of up to 60 items for the album held in albumLiveData. Any other type loads the
 * share fragment's photo as a Bitmap. Each branch casts data and returns the shape
 * ListResultConsumer casts to, so the type and the object passed in must agree.
 */
package app.media.picker;

import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import app.chat.ui.ShareDialogFragment;
import app.media.AppConfig;
import app.media.Album;
import app.media.MediaItem;

public final class MediaQueryTask implements Callable {
    /**
     * Selects the branch in call: 1, 0 or anything else.
     */
    public final int type;
    public final Object data;

    public MediaQueryTask(Object data, int type) {
        this.type = type;
        this.data = data;
    }

    @Override
    public Object call() throws InterruptedException, ExecutionException {
        switch(this.type) {
            case 1:
                AlbumViewModel mAlbumViewModel1 = (AlbumViewModel) data;
                // Used only for the timing log written before returning.
                long startTime = System.currentTimeMillis();
                AppConfig mediaLoader = mAlbumViewModel1.mediaLoader;
                List<String> args = new ArrayList<>();
                StringBuilder selection = new StringBuilder();

                Album allAlbum;
                Album videoAlbum = null;
                // mediaLoader.value picks the mode. A value of 1 means images only, with merged
                // album id -2. A value of 2 means videos only, with id -3. Any other value means
                // both types, with id -1 plus a separate video album that reuses id -3.
                if (mediaLoader.value == 1) {
                    selection.append("media_type = ?");
                    args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
                    allAlbum = new Album(-2, mediaLoader.context.getString(2131951771));
                } else {
                    if (mediaLoader.value == 2) {
                        selection.append("media_type = ?");
                        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
                        allAlbum = new Album(-3, mediaLoader.context.getString(2131951772));
                    } else {
                        selection.append("(media_type = ? OR media_type = ?)");
                        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
                        args.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
                        allAlbum = new Album(-1, mediaLoader.context.getString(2131952401));
                        videoAlbum = new Album(-3, mediaLoader.context.getString(2131951772));
                    }
                }

                // Zero-size rows are excluded in every mode; args holds one value per '?' in the
                // order the placeholders appear.
                selection.append(" and _size > 0");

                String[] selectionArgs = new String[args.size()];
                args.toArray(selectionArgs);
                Uri externalContentUri = MediaStore.Files.getContentUri("external");

                List<Album> resultList = new ArrayList<>();
                // Rows come newest first by date_modified, so the first row seen for an album is
                // its most recent file; that is why covers are set only while still null.
                Cursor cursor = mediaLoader.context.getContentResolver().query(externalContentUri, new String[]{"_data", "bucket_id", "bucket_display_name", "mime_type"}, selection.toString(), selectionArgs, "date_modified desc");
                // Keyed by bucket_display_name, so buckets in different directories with the same
                // display name are counted together under the bucket_id of their first row.
                // LinkedHashMap keeps them in first-seen order, which puts the bucket with the
                // newest file first.
                Map<String, Album> map = new LinkedHashMap<>();
                // A null cursor returns an empty list, without even the merged albums.
                if (cursor != null) {
                    while(cursor.moveToNext()) {
                        String dataPath = cursor.getString(0);
                        long id = cursor.getLong(1);
                        String name = cursor.getString(2);
                        String mimeType = cursor.getString(3);
                        // Rows missing a path or bucket name are counted nowhere, neither in their
                        // bucket nor in the merged albums.
                        if (!TextUtils.isEmpty(dataPath) && !TextUtils.isEmpty(name)) {
                            Album item = map.get(name);
                            if (item == null) {
                                item = new Album(id, name);
                                item.coverPath = dataPath;
                                map.put(name, item);
                            }

                            ++item.count;
                            // videoAlbum exists only in mixed mode; rows with a null mime type
                            // count only in their bucket and the merged album.
                            if (mimeType != null && mimeType.startsWith("video") && videoAlbum != null) {
                                ++videoAlbum.count;
                                if (videoAlbum.coverPath == null) {
                                    videoAlbum.coverPath = dataPath;
                                }
                            }

                            ++allAlbum.count;
                            if (allAlbum.coverPath == null) {
                                allAlbum.coverPath = dataPath;
                            }
                        }
                    }

                    cursor.close();
                    // Example in mixed mode: a Camera video, a Camera image and a Screenshots
                    // image give all=3, video=1, Camera=2 and Screenshots=1. The result is ordered
                    // all, video, Camera, Screenshots.
                    resultList.add(allAlbum);
                    if (videoAlbum != null) {
                        resultList.add(videoAlbum);
                    }

                    resultList.addAll(map.values());
                }

                Log.e("MediaLoad", "startLoad allAlbum time=" + (System.currentTimeMillis() - startTime));
                return resultList;
            case 0:
                AlbumViewModel mAlbumViewModel = (AlbumViewModel) data;
                long start = System.currentTimeMillis();
                AppConfig splitter = mAlbumViewModel.mediaLoader;
                // albumLiveData must already hold an album. Its current item count becomes the
                // offset, and the returned Album is a fresh one with the same id and name that
                // carries only the new page.
                Album mergeItem = mAlbumViewModel.albumLiveData.getValue();
                int bundle = mergeItem.items.size();
                String album = mergeItem.name;
                Album  album2 = new Album(mergeItem.id, album);
                String[] projection = new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "date_modified", "duration", "width", "height", "mime_type", "_size"};
                List<String> selectionArgs2 = new ArrayList<>();
                StringBuilder sb3 = new StringBuilder();
                if (splitter.value == 1) {
                    sb3.append("media_type = ?");
                    selectionArgs2.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
                } else if (splitter.value == 2 || mergeItem.id == -3) {
                    sb3.append("media_type = ?");
                    selectionArgs2.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
                } else {
                    sb3.append("(media_type = ? OR media_type = ?)");
                    selectionArgs2.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE));
                    selectionArgs2.add(String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO));
                }

                sb3.append(" and _size > 0");
                // Only real buckets are filtered by name; the merged albums use negative ids
                if (mergeItem.id != -1 && mergeItem.id != -2 && mergeItem.id != -3) {
                    sb3.append(" and bucket_display_name = ?");
                    selectionArgs2.add(album);
                }

                String[] selectionArgs3 = new String[selectionArgs2.size()];
                selectionArgs2.toArray(selectionArgs3);
                Uri uri2 = MediaStore.Files.getContentUri("external");
                Cursor cursor2;
                // From API 30 the selection, sort order and limit go in a query-args Bundle; older
                // versions append limit and offset to the sort order string. For example, with 120
                // items already loaded, either path asks for at most rows 121 to 180.
                if (Build.VERSION.SDK_INT >= 30) {
                    Bundle queryArgs = new Bundle();
                    if (sb3 != null) {
                        queryArgs.putString("android:query-arg-sql-selection", sb3.toString());
                    }

                    queryArgs.putStringArray("android:query-arg-sql-selection-args", selectionArgs3);
                    queryArgs.putString("android:query-arg-sql-sort-order", "date_modified desc");
                    queryArgs.putString("android:query-arg-sql-limit", "60 offset " + bundle);
                    cursor2 = splitter.context.getContentResolver().query(uri2, projection, queryArgs, null);
                } else {
                    cursor2 = splitter.context.getContentResolver().query(uri2, projection, sb3.toString(), selectionArgs3, "date_modified desc limit 60 offset " + bundle);
                }

                // A null cursor leaves the page album empty.
                if (cursor2 != null) {
                    while(cursor2.moveToNext()) {
                        long id2 = cursor2.getLong(0);
                        String dataPath2 = cursor2.getString(1);
                        cursor2.getLong(2);
                        String name2 = cursor2.getString(3);
                        long dateTime = cursor2.getLong(4);
                        long duration = cursor2.getLong(5);
                        int width = cursor2.getInt(6);
                        int height = cursor2.getInt(7);
                        String mimeType2 = cursor2.getString(8);
                        long size = cursor2.getLong(9);
                        // Rows without a path or bucket name are dropped, so a page can hold fewer
                        // than 60 items.
                        if (!TextUtils.isEmpty(dataPath2) && !TextUtils.isEmpty(name2)) {
                            MediaItem item = new MediaItem(id2, dataPath2, dateTime);
                            item.size = size;
                            item.duration = duration;
                            item.width = width;
                            item.height = height;
                            item.mimeType = mimeType2;
                            album2.items.add(item);
                        }
                    }

                    cursor2.close();
                }

                Log.e("MediaLoad", "startLoad time=" + (System.currentTimeMillis() - start));
                return album2;
            default:
                // Any type other than 0 or 1 treats data as the share fragment and returns the
                // decoded Bitmap of its photo field.
                ShareDialogFragment fragment = (ShareDialogFragment) data;
                // get() blocks until Glide finishes loading, so this branch must run off the main
                // thread. Load failures come out as ExecutionException.
                // dontAnimate: a GIF decodes to its first frame as a BitmapDrawable.
                return ((BitmapDrawable) Glide.with(fragment.requireContext()).load(fragment.photo).dontAnimate().submit().get()).getBitmap();
        }
    }
}
