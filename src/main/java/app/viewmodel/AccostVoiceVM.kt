package app.viewmodel

import android.app.Application
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.http.toAwait
import app.http.tryAwait
import app.model.ChatMessage
import app.model.FileInfo
import app.model.UserSession
import paging.PagingViewModel

/**
 * The user's accost voice clips (at most nine; the screen checks that limit before recording).
 */
class AccostVoiceVM(app: Application) : PagingViewModel<FileInfo>(app) {

    /** The clips shown, newest first once one is uploaded (AccostVoiceInsertConsumer puts it at the head). */
    val voiceList: MutableList<FileInfo> get() = getCurrentList()

    override fun fetchPage(page: Int) {
        // Voice clips are the speech-technique entries of type 1 with file type 2 (the upload
        // sends the same pair). No page parameter is sent, so page only tags the result.
        Http.get("/api/v1/SpeechTechnique/Query")
            .add("type", 1)
            .add("fileType", 2)
            .toObservableResponse<MutableList<FileInfo>>()
            .life(this)
            .subscribe({ onDataLoaded(page, it) }, { handleError(page, it) })
    }

    /** The guide texts offered while recording an accost clip: speech-technique config type 1. */
    suspend fun requestGuide(): ArrayList<String>? =
        Http.get("/api/v1/SpeechTechnique/QueryConfig")
            .add("type", 1)
            .toAwait<List<ChatMessage>>()
            .tryAwait()
            ?.filter { it.gender == UserSession.gender }
            ?.mapTo(ArrayList()) { it.content }
}
