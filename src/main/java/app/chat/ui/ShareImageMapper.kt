/*
 * Maps the loader's Bitmap to the result of ImageSaver.saveBitmap, which SaveFileCallback then
 * casts to File.
 */
package app.chat.ui

import android.graphics.Bitmap
import app.media.ImageSaver
import io.reactivex.rxjava3.functions.Function

class ShareImageMapper(private val fragment: ShareImageFragment) : Function<Any, Any> {
    override fun apply(t: Any) : Any {
        val bitmap = t as Bitmap
        return ImageSaver.saveBitmap(fragment.context, bitmap)
    }
}
