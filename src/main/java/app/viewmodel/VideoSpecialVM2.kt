package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.VipUserInfo
import paging.PagingViewModel

/**
 * One video-special list (users offering discounted video calls), 20 a page: [type] picks the
 * list, [searchKey] filters it.
 */
class VideoSpecialVM2(app: Application) : PagingViewModel<VipUserInfo>(app) {

    var type = 0

    /** The same as [type]. */
    var specialType: Int
        get() = type
        set(value) {
            type = value
        }

    var searchKey: String? = null

    /** Whether the current user has joined this special; nothing in this class writes it. */
    val joinState = MutableLiveData<Boolean?>()

    /** The same LiveData as [joinState]. */
    val flagLiveData: MutableLiveData<Boolean?> get() = joinState

    /** The same LiveData as [items]. */
    val specialData: MutableLiveData<MutableList<VipUserInfo>> get() = items

    /** The same LiveData as [items]. */
    val listLiveData: MutableLiveData<MutableList<VipUserInfo>> get() = items

    /** Drops the search key and loads page 1 again. */
    fun clearSearch() {
        searchKey = null
        refresh()
    }

    override fun fetchPage(page: Int) {
        // The endpoint name is inferred. A blank search key is not sent.
        val request = Http.get("/api/v1/VideoSpecial/Query")
            .add("type", type)
            .add("pageIndex", page)
            .add("pageSize", 20)
        val key = searchKey
        if (!key.isNullOrBlank()) request.add("searchKey", key)
        request.toObservableResponse<PageResponse<VipUserInfo>>()
            .life(this)
            .subscribe({
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
    }
}
