package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.Banner2
import app.model.PositionConfig
import app.model.UserCard
import app.model.AgeRange
import paging.PagingViewModel

/**
 * The anchors of one home tab ([pageIndex2] is the tab id), 20 a page. Page 1 also loads the
 * banners, split into [primaryList] and [secondaryList], and on tab 1 the broadcast wall.
 */
class HotAnchorVM(app: Application) : PagingViewModel<UserCard>(app) {

    /** The tab id, set by the screen from its "tabId" argument before anything loads. */
    var pageIndex2 = 0

    /** The age filter's range; null asks for every age. */
    var ageRange: AgeRange? = null

    /** The answer's total count of anchors. */
    var totalCount = 0

    /** Banners shown at the top (showIndex 0). */
    val primaryList = MutableLiveData<List<Banner2>>()

    /** Banners placed inside the list (showIndex above 0). */
    val secondaryList = MutableLiveData<List<Banner2>>()

    val broadcastWall = MutableLiveData<PositionConfig>()

    override fun fetchPage(page: Int) {
        // The endpoint name is inferred.
        Http.get("/api/v1/UserInfo/QueryHotAnchor")
            .add("type", pageIndex2)
            .add("pageIndex", page)
            .add("pageSize", 20)
            .apply { ageRange?.let { add("minAge", it.minAge).add("maxAge", it.maxAge) } }
            .toObservableResponse<PageResponse<UserCard>>()
            .life(this)
            .subscribe({
                // Only page 1 starts the banner query, and it does not wait for that query.
                if (page == 1) loadBanners()
                totalCount = it.totalCount
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
        if (page == 1 && pageIndex2 == 1) loadBroadcastWall()
    }

    private fun loadBanners() {
        Http.get("/api/v1/BannerConfigure/Query")
            .add("type", 1)
            .toObservableResponse<List<Banner2>>()
            .life(this)
            .subscribe({ banners ->
                primaryList.value = banners.filter { it.showIndex <= 0 }
                secondaryList.value = banners.filter { it.showIndex > 0 }
            }, errorConsumer)
    }

    private fun loadBroadcastWall() {
        // Same settings as BroadcastWallVM's.
        Http.get("/api/v1/BroadcastWall/QueryConfig")
            .toObservableResponse<PositionConfig>()
            .life(this)
            .subscribe({ broadcastWall.value = it }, errorConsumer)
    }
}
