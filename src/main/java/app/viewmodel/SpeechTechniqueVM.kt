/*
 * Pages FileInfo entries from the SpeechTechnique query with type 1 and fileType 1. Results reach
 * onDataLoaded through ListConsumer, and errors reach handleError through CategoryErrorConsumer,
 * both tagged with the requested page.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import app.http.RxHttp

import android.app.Application
import app.model.FileInfo
import app.http.ResponseParser
import app.http.life
import paging.PagingViewModel
import java.util.ArrayList
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * 话术技巧ViewModel
 */

class SpeechTechniqueVM(app: Application) : PagingViewModel<FileInfo>(app) {

    init {
        // The pictures load as the page opens (nothing else asks for a page).
        refresh()
    }

    /**
     * The page number i is not sent to the server; it only tags the result for the consumers.
     */
    public override fun fetchPage(i: Int) {
        val request = RxHttp.get("/api/v1/SpeechTechnique/Query")
        request.add("type", 1)
        request.add("fileType", 1)

        val type = typeOf<MutableList<FileInfo>>().javaType

        val parser = ResponseParser<MutableList<FileInfo>>(type)

        val requestTask = request.toObservable(parser)

        val observable = requestTask.life(this)
        observable.subscribe(ListConsumer(this, i), CategoryErrorConsumer(this, i))
    }
}
