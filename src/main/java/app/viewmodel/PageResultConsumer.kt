/*
 * Takes one page response for InviteApplyLogVM, storing its total page count before handing the
 * page's albums to onDataLoaded.
 */
package app.viewmodel

import io.reactivex.rxjava3.functions.Consumer as b_2
private typealias PageResponse = app.buffer2.PageResponse<app.model.Album2>

class PageResultConsumer<T>(private val vm: InviteApplyLogVM, private val page: Int) : b_2<PageResponse> {
    override fun accept(t: PageResponse) {
        vm.maxPage = t.totalPage
        vm.onDataLoaded(page, t.list)
    }
}
