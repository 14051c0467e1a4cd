package app.viewmodel

import app.buffer2.PageResponse
import b9.b_2

class PageResultConsumer<T>(private val vm: InviteApplyLogVM, private val page: Int) : b_2<PageResponse> {
    override fun accept(t: PageResponse) {
        // maxPage is set before onDataLoaded so page handling sees the new total.
        vm.maxPage = t.totalPage
        vm.onDataLoaded(page, t.list)
    }
}
