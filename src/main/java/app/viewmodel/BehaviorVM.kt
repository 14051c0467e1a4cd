package app.viewmodel
import androidx.fragment.app.a1_2

import app.util.AppUtils

import android.app.Application
import androidx.lifecycle.asLiveData
import app.model.BehaviorScore
import app.model.LevelRecord
import flows.FlowRequest
import http.Http
import http.RequestTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import od.a_2
import paging.PagingViewModel

class BehaviorVM(app: Application) : PagingViewModel<LevelRecord>(app) {

    val behaviorInfo: androidx.lifecycle.LiveData<BehaviorScore>

    init {
        behaviorInfo = FlowRequest(
            Http.getRequest("/api/v1/UserInterdictionDeductMarkLog/QueryDeductMarkLog"),
            androidx.activity.j_2.c(BehaviorScore::class.java)
        ).flowOn(Dispatchers.IO).catch {
            // A failure is logged but not re-emitted, so behaviorInfo gets no value from this
            // request.
            AppUtils.logError(it)
        }.asLiveData()
    }

    /**
     * page is not sent, so every call asks for the same whole list.
     */
    override fun fetchPage(page: Int) {
        a_2.g0(
            RequestTask(
                Http.getRequest("/api/v1/UserInterdictionDeductMarkLog/QueryNewDeductMarkLog"),
                a1_2.d(LevelRecord::class.java, List::class.java)
            ), this
        ).subscribe(AlbumListConsumer(this))
    }
}
