package app.viewmodel

import android.app.Application
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.UserProfile
import paging.PagingViewModel

/**
 * Visitors of the current user, or the users the current user visited, after [visitType]. The endpoint name is inferred.
 */
class VisitorListVM(app: Application) : PagingViewModel<UserProfile>(app) {

    /** 0: the users who visited this user; 1: the users this user visited (the screen argument "type"). */
    var visitType = 0

    override fun fetchPage(page: Int) {
        // 20 a page; maxPage follows each answer's totalPage.
        Http.get("/api/v1/UserVisitor/Query")
            .add("type", visitType)
            .add("pageIndex", page)
            .add("pageSize", 20)
            .toObservableResponse<PageResponse<UserProfile>>()
            .life(this)
            .subscribe({
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
    }
}
