/*
 * Records a PageResponse's totalPage as IntimacyVM.maxPage, then passes its list to onDataLoaded
 * for the bound page.
 */
package app.viewmodel

import app.buffer2.PageResponse
import app.model.UserProfile

class FollowPageConsumer<T : Any>(private val owner: IntimacyVM, private val page: Int) : io.reactivex.rxjava3.functions.Consumer<T> {

    override fun accept(o: T) {
        val response = o as PageResponse<UserProfile>
        owner.maxPage = response.totalPage
        owner.onDataLoaded(page, response.list)
    }
}
