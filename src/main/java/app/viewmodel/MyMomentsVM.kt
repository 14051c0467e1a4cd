package app.viewmodel
import app.http.ResponseParser

import android.app.Application
import app.buffer2.PageResponse
import app.model.ShareInfo
import app.http.Http
import app.http.RequestTask
import app.http.life
import androidx.lifecycle.MutableLiveData
import paging.PagingViewModel

class MyMomentsVM(app: Application) : PagingViewModel<ShareInfo>(app) {

    /** The same LiveData as [items]. */
    val liveData: MutableLiveData<MutableList<ShareInfo>> get() = items

    init {
        // The notices load their first page as the screen opens (the list only asks for more on scrolling).
        refresh()
    }

    /** Loads the list again from page 1 (the same as [refresh]). */
    fun loadDataLiveData() = refresh()
    /**
     * Pages hold 20 items, and the index is sent as a string. Both callbacks keep page, so each
     * result goes to the page that asked for it.
     */
    override fun fetchPage(page: Int) {
        RequestTask(
            Http.get("http://proxy.service.example/MyMomentsInteract").apply {
                addParam("pageIndex", page.toString())
                addParam("pageSize", "20")
            }, ResponseParser.parameterized<PageResponse<ShareInfo>>(PageResponse::class.java, ShareInfo::class.java)
        ).life(this).subscribe(PageLoadCallback(this, page), PageErrorCallback(this, page))
    }
}
