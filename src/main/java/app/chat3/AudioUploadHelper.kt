/*
 * Turns callbacks from ProfileEditFragment's pickers, observers and Rx chains into profile edits.
 * An option pick sends the picked Tag's options to editUserInfo. A number pick writes the height
 * or the weight, chosen by the constructor's index. An observed AudioFile is uploaded as a
 * multipart form, and the returned Album becomes the view model's voiceItem. Used as an Rx Action,
 * run stops the fragment's player. The index only matters to onNumberPicked.
 */
package app.chat3

import app.http.RxHttp
import app.http.lifeOnMain
import com.github.gzuliyujiang.wheelpicker.contract.OnNumberPickedListener
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener
import app.model.Album
import app.model.AudioFile
import app.model.Tag
import app.speech.ProfileEditFragment

class AudioUploadHelper(
    private val owner: ProfileEditFragment,
    private val index: Int
) : OnOptionPickedListener, androidx.lifecycle.Observer<Any?>, io.reactivex.rxjava3.functions.Action, OnNumberPickedListener {

    override fun onOptionPicked(position: Int, item: Any?) = f(item)

    /** Index 3 picks the height, index 0 the weight. */
    override fun onNumberPicked(position: Int, item: Number) {
        // Any index other than 3 or 0 makes no edit.
        when (index) {
            3 -> owner.profileViewModel.editUserInfo(height = item.toInt())
            0 -> owner.profileViewModel.editUserInfo(weight = item.toInt())
        }
    }

    override fun onChanged(value: Any?) = g(value)

    fun f(obj: Any?) {
        // An item that is not a Tag throws ClassCastException.
        val option = obj as Tag
        // option.options goes in as the ninth positional argument, and the other nine are passed
        // null.
        owner.profileViewModel.editUserInfo(
            null, null, null,
            null, null, null,
            null, null, option.options, null
        )
    }

    fun g(obj: Any?) {
        // A value that is not an AudioFile throws ClassCastException.
        val audioFile = obj as AudioFile
        val viewModel = owner.profileViewModel

        val response = audioFile.file
        val duration = audioFile.sec

        val request = RxHttp.postForm("/api/v1/UserAlbum/AddAudio")
        request.add("type", 3)
        request.add("duration", duration)
        request.addFile("file", response)
        // RxHttp sends the form as multipart, which the file part needs.
        request.setMultiForm()

        val requestTask = request.toObservableResponse(Album::class.java)
        // The request is tied to the fragment's lifecycle. The uploaded voice album becomes the
        // profile's voice item.
        requestTask.lifeOnMain(owner).subscribe(
            { album: Album -> viewModel.voiceItem.value = album },
            ErrorLoggerSecond)
    }

    override fun run() {
        // 正在播放时停止
        owner.player?.let {
            if (it.isPlaying) it.stop()
        }
    }
}
