package app.viewmodel

import android.app.Application
import androidx.fragment.app.a1_2
import androidx.lifecycle.m_2
import app.model.BehaviorScore
import app.model.LevelRecord
import flows.FlowRequest
import http.Http
import http.RequestTask
import kotlinx.coroutines.flow.catch
import od.a_2
import paging.PagingViewModel

class BehaviorVM(app: Application) : PagingViewModel<LevelRecord>(app) {

    val behaviorInfo: androidx.lifecycle.j_2<BehaviorScore>

    init {
        behaviorInfo = m_2.c(m_2.a0(FlowRequest(
            Http.getRequest("/api/v1/UserInterdictionDeductMarkLog/QueryDeductMarkLog"),
            androidx.activity.j_2.c(BehaviorScore::class.java)
        )).catch {
            // A failure is logged but not re-emitted, so behaviorInfo gets no value from this
            // request.
            m_2.U(it)
        })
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
