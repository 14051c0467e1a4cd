package app.viewmodel

import android.app.Application
import app.model.UserCard
import app.buffer2.PageResponse
import paging.PagingViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class UserSearchVM(app: Application) : PagingViewModel<UserCard>(app) {

    var searchKey: String? = null

    public override fun fetchPage(i: Int) {
        val key = searchKey
        // A null or blank key sends no request at all.
        if (key != null && !key.isBlank()) {
            val request = cd.l_2.a_2.c("/api/v1/UserInfo/Search")
            cd.o_2.e(request, "pageIndex", i)
            cd.o_2.e(request, "pageSize", 20)
            cd.o_2.e(request, "searchKey", searchKey)
            // typeOf keeps the UserCard type argument that a class literal would erase.
            val parser = cd.c.b_2.a(typeOf<PageResponse<UserCard>>().javaType)
            val requestTask = cd.i_2(request, parser)
            val observable = od.a_2.g0(requestTask, this)
            observable.c(PageCountConsumer<PageResponse<UserCard>>(this, i), SearchErrorConsumer(this, i))
        } else {
            // Always reports page 1 with null data, whatever page was asked for.
            onDataLoaded(1, null)
        }
    }
}
