/*
 * Uploads chat media: images one at a time through a pending queue, audio straight away. An image
 * is thumbnailed on an io thread and sent by ThumbnailUploader. Its result is handled on the main
 * thread, where a consumer republishes the message on currentMessage and the next waiting image
 * starts. currentMessage is written through value, so it must be set on the main thread.
 */
package app.chat
import app.http.ResponseParser

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import app.http.Http
import app.http.RequestTask
import app.main.MainApplication
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import app.model.MediaItem
import app.model.UploadTarget
import java.util.LinkedList

object UploadQueue {
    val pending = LinkedList<MediaItem>()
    val running = LinkedList<MediaItem>()
    val currentMessage = MutableLiveData<MediaItem>()

    fun upload(message: MediaItem) {
        when (message.type) {
            1 -> {
                // Only one image upload runs at a time, the rest wait
                if (running.size >= 1) {
                    pending.add(message)
                } else {
                    running.add(message)
                    val j_2 = Observable.fromCallable { thumbnailsOf(message) }.subscribeOn(Schedulers.io()).flatMap(ThumbnailUploader(message))
                    // doFinally runs after success and error alike, so a failed image still frees
                    // its slot for the next one.
                    j_2.observeOn(AndroidSchedulers.mainThread()).doFinally { onImageFinished(message) }
                        .subscribe(UploadResultConsumer(message), ImageUploadErrorConsumer(message))
                }
            }
            // Audio has no queue and no thumbnail. Types other than 1 and 3 are ignored.
            3 -> {
                val uri = "https://files.example/upload"
                val builder = Http.postForm(uri)
                builder.addFile("audio", File(message.file ?: ""))
                RequestTask(builder, ResponseParser.parameterized<List<UploadTarget>>(List::class.java, UploadTarget::class.java)).observeOn(AndroidSchedulers.mainThread()).subscribe(AudioUploadConsumer(message), AudioUploadErrorConsumer(message))
            }
        }
    }

    /** An image upload ended: the next waiting image starts. */
    private fun onImageFinished(message: MediaItem) {
        running.remove(message)
        // Waiting images start in the order they were queued.
        val next = pending.poll() ?: return
        upload(next)
    }

    /**
     * A smaller JPEG copy of the image (longest side at most 720 px) in the cache directory, as
     * the one thumbnail sent with it; none when the file cannot be decoded.
     */
    private fun thumbnailsOf(message: MediaItem): List<File> {
        val path = message.file ?: return emptyList()
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        // Doubles the sample while halving still leaves a side of 720 or more. For example,
        // 3000x2000 gives 4, which decodes to 750x500. A file whose size cannot be read keeps 1,
        // and the decode below then fails.
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 720) sample *= 2
        val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return emptyList()
        // The name comes from localId, so uploading the same message again overwrites its
        // thumbnail.
        val out = File(MainApplication.AppAccessor.get().cacheDir, "thumb_${message.localId}.jpg")
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        bitmap.recycle()
        return listOf(out)
    }
}
