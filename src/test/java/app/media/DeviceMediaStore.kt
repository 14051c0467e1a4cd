package app.media

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.Environment
import android.provider.MediaStore
import android.media.MediaMetadataRetriever
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.RuntimeEnvironment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * The device's media store for tests: the "media" provider Robolectric lacks, one table of files
 * (the columns the picker reads), filled through the ContentResolver with real files on "disk".
 */
class DeviceMediaStore : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, bucket_id INTEGER, " +
            "bucket_display_name TEXT, date_modified INTEGER, duration INTEGER, width INTEGER, height INTEGER, " +
            "orientation INTEGER, mime_type TEXT, _size INTEGER, media_type INTEGER)")
        return true
    }

    // A Uri ending in an id (content://media/external/file/3) names that one row.
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
        uri.lastPathSegment?.toLongOrNull()?.let { db.query("files", projection, "_id = ?", arrayOf(it.toString()), null, null, null) }
            ?: db.query("files", projection, selection, args, null, null, sort)

    // Android 11+ passes the page ("60 offset n") in the arguments bundle.
    override fun query(uri: Uri, projection: Array<out String>?, queryArgs: Bundle?, signal: CancellationSignal?): Cursor {
        val a = queryArgs ?: Bundle.EMPTY
        if (uri.lastPathSegment?.toLongOrNull() != null) return query(uri, projection, null, null, null)
        return db.query("files", projection, a.getString("android:query-arg-sql-selection"),
            a.getStringArray("android:query-arg-sql-selection-args"), null, null,
            a.getString("android:query-arg-sql-sort-order"), a.getString("android:query-arg-sql-limit"))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insert("files", null, values))
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int = db.delete("files", selection, args)
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        db.update("files", values, selection, args)

    companion object {
        fun install() { Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY) }

        private val camera get() = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").apply { mkdirs() }

        fun add(file: File, mime: String, type: Int, modified: Long, width: Int, height: Int, duration: Long) =
            RuntimeEnvironment.getApplication().contentResolver.insert(MediaStore.Files.getContentUri("external"), ContentValues().apply {
                put("_data", file.path); put("bucket_id", 1); put("bucket_display_name", "Camera")
                put("date_modified", modified); put("duration", duration); put("width", width); put("height", height)
                put("orientation", 0); put("mime_type", mime); put("_size", file.length()); put("media_type", type)
            })!!

        /** A real JPEG of [width]x[height] in the camera folder, as the camera app leaves it. */
        fun addPhoto(name: String, modified: Long, width: Int = 64, height: Int = 48): File = photoUri(name, modified, width, height).second

        /** As [addPhoto], with the Uri the media store gives it. */
        fun photoUri(name: String, modified: Long, width: Int = 64, height: Int = 48): Pair<Uri, File> {
            val file = File(camera, name)
            ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file)
            return add(file, "image/jpeg", MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE, modified, width, height, 0) to file
        }

        /** A short clip in the camera folder ([bytes] stand for its frames). */
        fun addVideo(name: String, modified: Long, durationMs: Long, bytes: ByteArray = ByteArray(2048) { it.toByte() }): Pair<Uri, File> {
            val file = File(camera, name).apply { writeBytes(bytes) }
            // The device's metadata reader knows the clip's size, as it would from the file.
            ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920")
            ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080")
            return add(file, "video/mp4", MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, modified, 1920, 1080, durationMs) to file
        }
    }
}
