/*
 * Loads the image at content through Glide, requested at 500x500, and saves it as a JPEG to file.
 * It returns whether the save succeeded, or false on any error.
 */
package app.chat.ui

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.blankj.utilcode.util.ImageUtils
import java.io.File

internal class SaveBitmapCoroutine(
    private val owner: AddDynamicFragment,
    private val content: String?,
    private val file: File
) {
    suspend operator fun invoke(): Boolean {
        val bitmap: Bitmap
        return try {
            // get() blocks until the load finishes, and Glide rejects it on the main thread. This
            // suspend function does not switch dispatchers itself, so callers must run it off the
            // main thread.
            bitmap = Glide.with(owner.requireContext())
                .asBitmap()
                .load(
                    content
                )
                .apply(
                    RequestOptions()
                        .override(
                            500,
                            500
                        )
                )
                .submit()
                .get()
            ImageUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
        } catch (t: Throwable) {
            false // dont crash
        }
    }
}
