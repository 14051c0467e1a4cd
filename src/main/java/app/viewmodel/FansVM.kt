package app.viewmodel

import android.app.Application
import app.model.UserProfile
import app.buffer2.PageResponse
import paging.PagingViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FansVM(application: Application) : PagingViewModel<UserProfile>(application) {

    /**
     * The default of 0 selects the mutual list.
     */
    var fansTab = 0
    @Override
    public override fun fetchPage(i: Int) {
        // Any value other than 0 or 1 falls back to the fans endpoint.
        val str: String = when (fansTab) {
            1 -> {
                "/api/v1/UserFans/QueryFollow"

            }
            0 -> {
                "/api/v1/UserFans/QueryMutual"
            }
            else -> {
                "/api/v1/UserFans/QueryFans"
            }

        }
        val request = cd.l_2.a_2.c(str)
        // Page size is fixed at 20, and i is the page index sent.
        cd.o_2.e(request, "pageSize", 20)
        cd.o_2.e(request, "pageIndex", i)
        val parser = cd.c.b_2.a(typeOf<PageResponse<UserProfile>>().javaType)
        od.a_2.g0(
            cd.i_2(
            request,
            parser
        ), this).c(FansPageConsumer<PageResponse<UserProfile>>(this, i),
            FansErrorConsumer(this, i))

    }
}
