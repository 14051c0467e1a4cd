package app.chat3

import app.ext.bindLifecycle
import app.model.Album
import app.model.AudioFile
import app.model.Tag
import app.speech.ProfileEditFragment
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class AudioUploadHelper(
    private val owner: ProfileEditFragment,
    private val index: Int
) : s3.g_2, androidx.lifecycle.f0_2<Any?>, io.reactivex.rxjava3.functions.Action, s3.i_2 {

    /**
     * Only the options argument is filled; all other arguments are passed as null.
     */
    override fun f(obj: Any?) {
        val option = obj as Tag
        owner.profileViewModel.editUserInfo(
            null, null, null,
            null, null, null,
            null, null, option.options, null
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun g(obj: Any?) {
        val audioFile = obj as AudioFile
        val viewModel = owner.profileViewModel

        val response = audioFile.file
        val duration = audioFile.sec

        val request = cd.l_2.a_2.d("/api/v1/UserAlbum/AddAudio")
        // The type field is always 3. The duration comes from the file's sec value.
        cd.n.e(request, "type", 3)
        cd.n.e(request, "duration", duration)
        cd.n.g(request, "file", response)
        request.i()

        // The response is parsed as an Album.
        val converter = cd.c.b_2.a(typeOf<Album>().javaType)

        val requestTask = cd.i_2(request, converter)
        // The request is tied to the view model's lifecycle. Success goes to
        // AudioUploadedConsumer.
        bindLifecycle(requestTask, viewModel).c(
            AudioUploadedConsumer(owner),
            ErrorLoggerSecond.INSTANCE)
    }

    /**
     * A null player or a stopped one is left as it is.
     */
    override fun run() {
        // 正在播放时停止
        owner.player?.let {
            if (it.isPlaying) it.stop()
        }
    }
}
