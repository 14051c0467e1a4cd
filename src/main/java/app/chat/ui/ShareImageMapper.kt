package app.chat.ui

import android.graphics.Bitmap
import app.media.ImageSaver
import functions.ResultMapper

/**
 * Its result goes on to SaveFileCallback, which casts it to File.
 */
class ShareImageMapper(private val fragment: ShareImageFragment) : ResultMapper {
    override fun apply(t: Any) : Any? {
        val bitmap = t as Bitmap
        return ImageSaver.saveBitmap(fragment.context, bitmap)
    }
}
