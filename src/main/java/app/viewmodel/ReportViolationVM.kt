package app.viewmodel

import android.app.Application
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.ChatRecord
import paging.PagingViewModel

/**
 * The report (violation) records of the current user, after [reportType]; the screen retracts or answers them. The endpoint name is inferred.
 */
class ReportViolationVM(app: Application) : PagingViewModel<ChatRecord>(app) {

    /** 0: reports this user made; 1: reports against this user (the screen argument "type"). */
    var reportType = 0

    /** The same as [reportType]. */
    var type: Int
        get() = reportType
        set(value) {
            reportType = value
        }

    override fun fetchPage(page: Int) {
        // 20 a page; maxPage follows each answer's totalPage.
        Http.get("/api/v1/ReportViolations/Query")
            .add("type", reportType)
            .add("pageIndex", page)
            .add("pageSize", 20)
            .toObservableResponse<PageResponse<ChatRecord>>()
            .life(this)
            .subscribe({
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
    }
}
