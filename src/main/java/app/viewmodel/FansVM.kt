/*
 * Loads pages of twenty UserProfile entries for the fan list chosen by fansTab. Each response goes
 * through FansPageConsumer into maxPage and onDataLoaded, and each error goes through
 * FansErrorConsumer to handleError, both tagged with the requested page.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package app.viewmodel

import app.http.RxHttp
import app.http.ResponseParser

import android.app.Application
import app.model.UserProfile
import app.buffer2.PageResponse
import app.http.life
import paging.PagingViewModel
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class FansVM(application: Application) : PagingViewModel<UserProfile>(application) {

    var fansTab = 0
    @Override
    public override fun fetchPage(i: Int) {
        // fansTab 1 queries QueryFollow and 0 queries QueryMutual; any other value, such as 2,
        // falls through to QueryFans.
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
        val request = RxHttp.get(str)
        request.add("pageSize", 20)
        request.add("pageIndex", i)
        val parser = ResponseParser<PageResponse<UserProfile>>(typeOf<PageResponse<UserProfile>>().javaType)
        request.toObservable(parser).life(this).subscribe(FansPageConsumer<PageResponse<UserProfile>>(this, i),
            FansErrorConsumer(this, i))

    }
}
