/*
 * Searches users by searchKey, page by page, and keyword is just another name for it. fetchPage
 * sends the query only for a non-blank key; otherwise it reports page 1 with no data.
 * clearSearchResults empties the current list in place and assigns it back to items.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import app.http.RxHttp
import app.http.ResponseParser

import android.app.Application
import app.model.UserCard
import app.buffer2.PageResponse
import app.http.life
import paging.PagingViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UserSearchVM(app: Application) : PagingViewModel<UserCard>(app) {

    var searchKey: String? = null

    /** The same as [searchKey]. */
    var keyword: String?
        get() = searchKey
        set(value) {
            searchKey = value
        }

    /** Empties the shown results (the search field was cleared). */
    fun clearSearchResults() {
        val list = getCurrentList()
        list.clear()
        items.value = list
    }

    public override fun fetchPage(i: Int) {
        val key = searchKey
        // A key that is null, empty or only spaces, e.g. "  ", skips the request.
        if (key != null && !key.isBlank()) {
            val request = RxHttp.get("/api/v1/UserInfo/Search")
            request.add("pageIndex", i)
            request.add("pageSize", 20)
            request.add("searchKey", searchKey)
            val parser = ResponseParser<PageResponse<UserCard>>(typeOf<PageResponse<UserCard>>().javaType)
            val requestTask = request.toObservable(parser)
            val observable = requestTask.life(this)
            observable.subscribe(PageCountConsumer<PageResponse<UserCard>>(this, i), SearchErrorConsumer(this, i))
        } else {
            // onDataLoaded receives page 1 whatever i was, with a null list.
            onDataLoaded(1, null)
        }
    }
}
