package app.viewmodel

import android.app.Application
import app.buffer2.PageResponse
import app.http.Http
import app.http.life
import app.http.toObservableResponse
import app.model.Moment
import app.model.UserSession
import app.util.AppUtils
import paging.PagingViewModel

/**
 * A moment feed, 20 a page: [feedType] picks the feed (the screen argument "type": 0 the square, 1 the
 * followed users; 2 a user's showcase, the video moments of [userIdx], the current user by default).
 */
class MomentFeedVM(app: Application) : PagingViewModel<Moment>(app) {

    var feedType = 0

    var userIdx: Long = UserSession.id

    init {
        // The first page loads once the screen has set feedType and userIdx (right after it makes this model).
        android.os.Handler(android.os.Looper.getMainLooper()).post { refresh() }
    }

    override fun fetchPage(page: Int) {
        // The endpoint name is inferred, after the app's other moment requests.
        Http.post("http://proxy.service.example/QueryMoments")
            .add("type", feedType)
            .add("useridx", userIdx)
            .add("pageIndex", page.toString())
            .add("pageSize", "20")
            .toObservableResponse<PageResponse<Moment>>()
            .life(this)
            .subscribe({
                // Each moment gets its own copy of the page's baseUrl, as in MomentViewModel.
                for (moment in it.list) {
                    moment.setBaseUrl(it.baseUrl)
                }
                maxPage = it.totalPage
                onDataLoaded(page, it.list)
            }, { handleError(page, it) })
    }

    /** Likes [moment]; on success the user joins its likers, its count goes up with the like animation and the list is republished. */
    fun likeMoment(moment: Moment) {
        // The same request as the detail page's like (MomentDetailFragment).
        Http.post("http://api.example/MomentLike")
            .add("useridx", UserSession.id.toString())
            .add("momentId", moment.id.toString())
            .toObservableResponse<String>()
            .life(this)
            .subscribe({
                // Marked liked as the detail's LikeSuccessHandler does, so a second tap is refused.
                moment.insertLikeUser(Moment.LikeUser().apply {
                    userIdx = UserSession.id
                    nickname = UserSession.nickname
                    headPic = UserSession.photo
                })
                moment.setLikeCount(moment.likeCount + 1)
                moment.setShowLikeAnim(true)
                items.value = getCurrentList()
            }, { AppUtils.toastError("点赞失败，请稍后再试～", it) })
    }

    /** Adds [comment] to the listed moment whose id is [momentId] and republishes the list; no such moment changes nothing. */
    fun updateComment(comment: Moment.Comment, momentId: Int) {
        val moment = getCurrentList().firstOrNull { it.id == momentId } ?: return
        moment.insertComment(comment)
        items.value = getCurrentList()
    }
}
