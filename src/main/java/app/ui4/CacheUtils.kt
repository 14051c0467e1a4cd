package app.ui4

import android.content.Context
import java.io.File

/** Sizes and clears cache folders (the settings menu's "clear cache"). */
object CacheUtils {
    /** Bytes of [file], or of every file under it when it is a folder; 0 when it is missing. */
    @JvmStatic
    fun getSize(file: File): Long =
        if (file.isDirectory) file.listFiles().orEmpty().sumOf { getSize(it) } else if (file.exists()) file.length() else 0L

    /** The app's cache folder, on external storage when it is mounted, else the internal one. */
    @JvmStatic
    fun getCacheDir(context: Context): File = context.externalCacheDir ?: context.cacheDir

    /** Deletes what is inside [dir], keeping the folder itself. */
    @JvmStatic
    fun delete(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
