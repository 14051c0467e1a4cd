package app.chat3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Image compression before upload (what the app did with Luban, which is not served here):
 * `FileProcessor.Builder(context).load(paths).get()` gives one file per path. A picture larger
 * than [MAX_SIDE] pixels on its longer side is scaled down and saved as a JPEG in the cache;
 * anything else (small pictures, files that are not pictures) is returned as it is.
 */
object FileProcessor {
    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    class Builder(private val context: Context) {
        private val sources = ArrayList<File>()

        /** Paths (String), files (File) or anything whose toString() is a path. */
        fun load(items: List<*>): Builder = apply {
            items.filterNotNull().forEach { sources.add(if (it is File) it else File(it.toString())) }
        }

        @Throws(IOException::class)
        fun get(): List<File> = sources.map { compress(it) }

        private fun compress(source: File): File {
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(source.path, bounds)
            val longer = maxOf(bounds.outWidth, bounds.outHeight)
            if (longer <= MAX_SIDE) return source
            var sample = 1
            while (longer / (sample * 2) >= MAX_SIDE) sample *= 2
            val decoded = BitmapFactory.decodeFile(source.path, BitmapFactory.Options().apply { inSampleSize = sample })
                ?: return source
            val scale = MAX_SIDE.toFloat() / maxOf(decoded.width, decoded.height)
            val bitmap = if (scale >= 1f) decoded else Bitmap.createScaledBitmap(decoded,
                maxOf(1, (decoded.width * scale).toInt()), maxOf(1, (decoded.height * scale).toInt()), true)
                .also { if (it !== decoded) decoded.recycle() }
            val dir = File(context.cacheDir, "compress").apply { mkdirs() }
            val target = File(dir, "${source.nameWithoutExtension}_${System.currentTimeMillis()}.jpg")
            FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
            bitmap.recycle()
            return target
        }
    }
}
