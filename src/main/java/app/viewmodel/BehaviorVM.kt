/*
 * Backs a behavior-score screen. The score summary is requested at construction and exposed as
 * LiveData, while pages of level records come through fetchPage and are delivered by
 * AlbumListConsumer.
 */
package app.viewmodel
import app.http.ResponseParser

import app.util.AppUtils

import android.app.Application
import androidx.lifecycle.asLiveData
import app.model.BehaviorScore
import app.model.LevelRecord
import app.http.Http
import app.http.RequestTask
import app.http.life
import app.http.toAwait
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import paging.PagingViewModel

class BehaviorVM(app: Application) : PagingViewModel<LevelRecord>(app) {

    val behaviorInfo: androidx.lifecycle.LiveData<BehaviorScore>

    init {
        val call = Http.get("/api/v1/UserInterdictionDeductMarkLog/QueryDeductMarkLog")
            .toAwait(ResponseParser(BehaviorScore::class.java))
        // The request is built above but awaited only once behaviorInfo gets an active observer,
        // since asLiveData collects the flow on activation; a failure is only logged, so no value
        // is emitted.
        behaviorInfo = flow { emit(call.await()) }.flowOn(Dispatchers.IO).catch {
            AppUtils.logError(it)
        }.asLiveData()
    }

    override fun fetchPage(page: Int) {
        RequestTask(
                Http.get("/api/v1/UserInterdictionDeductMarkLog/QueryNewDeductMarkLog"),
                ResponseParser.parameterized<List<LevelRecord>>(List::class.java, LevelRecord::class.java)
            ).life(this).subscribe(AlbumListConsumer<List<LevelRecord>>(this))
    }
}
