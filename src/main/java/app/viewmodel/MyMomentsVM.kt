package app.viewmodel
import androidx.fragment.app.a1_2

import android.app.Application
import app.buffer2.PageResponse
import app.model.ShareInfo
import http.Http
import http.RequestTask
import od.a_2
import paging.PagingViewModel

class MyMomentsVM(app: Application) : PagingViewModel<ShareInfo>(app) {
    /**
     * Pages hold 20 items, and the index is sent as a string. Both callbacks keep page, so each
     * result goes to the page that asked for it.
     */
    override fun fetchPage(page: Int) {
        a_2.g0(RequestTask(
            Http.getRequest("http://proxy.service.example/MyMomentsInteract").apply {
                addParam("pageIndex", page.toString())
                addParam("pageSize", "20")
            }, a1_2.d(ShareInfo::class.java, PageResponse::class.java)
        ), this).subscribe(PageLoadCallback(this, page), PageErrorCallback(this, page))
    }
}
