/*
 * On a page of ShareInfo, stores the total page count as maxPage, then hands the list to
 * onDataLoaded for that page.
 */
package app.viewmodel

import app.buffer2.PageResponse
import app.model.ShareInfo
import io.reactivex.rxjava3.functions.Consumer

class PageLoadCallback<T : Any>(
    private val owner: MyMomentsVM,
    private val page: Int
) : Consumer<T> {
    override fun accept(t: T) {
        val pageInfo = t as PageResponse<ShareInfo>
        owner.maxPage = pageInfo.totalPage
        owner.onDataLoaded(page, pageInfo.list)
    }

}
