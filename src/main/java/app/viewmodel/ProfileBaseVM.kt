package app.viewmodel

import android.app.Application
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.CallRecord
import paging.PagingViewModel

/**
 * The current user's call records. The endpoint name is inferred.
 */
class ProfileBaseVM(app: Application) : PagingViewModel<CallRecord>(app) {

    init {
        // The records page loads its first page as it opens (the list only asks for more on scrolling).
        refresh()
    }

    override fun fetchPage(page: Int) {
        // 20 a page; maxPage follows each answer's totalPage.
        Http.get("/api/v1/CallRecord/Query")
            .add("pageIndex", page)
            .add("pageSize", 20)
            .toObservableResponse<PageResponse<CallRecord>>()
            .life(this)
            .subscribe({
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
    }
}
