package app.viewmodel

import android.app.Application
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.UserCard2
import paging.PagingViewModel

/**
 * The users this user has blocked, 20 a page.
 */
class BlacklistVM(app: Application) : PagingViewModel<UserCard2>(app) {

    override fun fetchPage(page: Int) {
        Http.get("/api/v1/UserBlacklist/QueryUser")
            .add("pageIndex", page)
            .add("pageSize", 20)
            .toObservableResponse<PageResponse<UserCard2>>()
            .life(this)
            .subscribe({
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
    }

    /** Drops the row at [position] (after the server unblocked that user); a stale position is ignored. */
    fun removeAt(position: Int) {
        val list = getCurrentList()
        if (position in list.indices) {
            list.removeAt(position)
            items.value = list
        }
    }
}
