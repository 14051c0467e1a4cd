/*
 * Handles one page of results for HotAnchorVM. For type 1 it also starts a banner request whose
 * list goes to AdListSplitter. It then records the page's total count and hands the list to
 * onDataLoaded under the same type.
 */
package app.viewmodel

import androidx.fragment.app.a1_2
import app.buffer2.PageResponse
import app.model.Banner2
import functions.ValueConsumer
import http.Http
import http.RequestTask
import od.a_2

class BannerLoadCallback<T>(
    private val type: Int,
    private val owner: HotAnchorVM
) : ValueConsumer<T> {
    override fun accept(t: T) {
        val pageInfo = t as PageResponse
        owner.apply {
            when (type) {
                // The banner request runs alongside; the page is delivered without waiting for it,
                // and other types never start it.
                1 -> a_2.g0(
                    RequestTask(
                        Http.getRequest("/api/v1/BannerConfigure/Query")
                            .addParam("type", 1),
                        a1_2.d(
                            Banner2::class.java,
                            List::class.java
                        )
                    ), owner
                ).subscribe(AdListSplitter(owner))
            }
            totalCount = pageInfo.totalCount
            onDataLoaded(type, pageInfo.list)
        }
    }
}
