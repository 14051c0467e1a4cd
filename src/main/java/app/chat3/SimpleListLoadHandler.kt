/*
 * Applies a loaded list of VipUserInfo rows to the page. Refreshing and loading both stop first.
 * The first call builds a PriceAdapter with the fragment as both click and child-click listener,
 * and later calls make the existing adapter rebind all rows.
 */
package app.chat3

import app.binding.InputBinding
import adapters.PriceAdapter
import app.model.UserSession
import app.model.VipUserInfo
import kotlin.jvm.internal.Lambda

class SimpleListLoadHandler(
    val page: InputBinding,
    val clickHandler: ChatFragment2
): Lambda<Unit>(1), (List<VipUserInfo>) -> Unit {
    override fun invoke(items: List<VipUserInfo>)  {
        page.apply {
            statusView.setRefreshing(false)
            footerView.setLoading(false)
            val pagingAdapter = footerView.adapter
            if (pagingAdapter == null) {
                val adapter = PriceAdapter(items).apply {
                    // Read once, when the adapter is built, so later loads keep that first answer.
                    showFree = UserSession.haveFreeCallTimes()
                    clickListener = clickHandler
                    childClickListener = clickHandler
                }
                footerView.adapter = adapter
            } else {
                pagingAdapter.notifyDataSetChanged()
            }
        }
    }

}
