package app.chat.ui

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import util.BitmapUtils
import java.io.File

private class SaveBitmapCoroutine(
    private val owner: AddDynamicFragment,
    private val content: String?,
    private val file: File
) {
    suspend operator fun invoke(): Any {
        val bitmap: Bitmap
        return try {
            // submit().get() blocks until the load finishes, so this must not run on the main
            // thread.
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
            BitmapUtils.save(bitmap, file, Bitmap.CompressFormat.JPEG)
        } catch (t: Throwable) {
            false // dont crash
        }
    }
}
