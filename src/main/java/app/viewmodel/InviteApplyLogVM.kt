package app.viewmodel

import android.app.Application
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.Album2
import paging.PagingViewModel

/**
 * The invite-reward application log, filtered by [status]. The endpoint name is inferred.
 */
class InviteApplyLogVM(app: Application) : PagingViewModel<Album2>(app) {

    /** The log filter the screen passes as its "type" argument. */
    var status = 0

    override fun fetchPage(page: Int) {
        // 20 a page; maxPage follows each answer's totalPage.
        Http.get("/api/v1/InviteNewUser/QueryApplyLog")
            .add("status", status)
            .add("pageIndex", page)
            .add("pageSize", 20)
            .toObservableResponse<PageResponse<Album2>>()
            .life(this)
            .subscribe({
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
    }
}
