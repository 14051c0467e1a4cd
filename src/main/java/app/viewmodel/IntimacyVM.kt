package app.viewmodel

import android.app.Application
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.UserProfile
import paging.PagingViewModel

/**
 * The users ranked by intimacy with the current user, for the list [type]. The endpoint name is inferred.
 */
class IntimacyVM(app: Application) : PagingViewModel<UserProfile>(app) {

    /** The list asked for, passed by the screen to refresh/loadMore; sent as "type". */
    var type = 0

    fun refresh(type: Int) {
        this.type = type
        refresh()
    }

    fun loadMore(type: Int): Boolean {
        this.type = type
        return loadMore()
    }

    override fun fetchPage(page: Int) {
        // 20 a page; maxPage follows each answer's totalPage.
        Http.get("/api/v1/UserIntimacy/Query")
            .add("type", type)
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
