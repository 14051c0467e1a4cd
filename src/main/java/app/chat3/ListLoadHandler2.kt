/*
 * Handles a loaded list of CallRecord rows. It first starts markRead(-1) on the IO scheduler
 * without waiting for or using its result. It then shows the page only when the list is non-empty
 * and stops both indicators. The first call creates a CallRecordAdapter, and later calls rebind
 * the existing one.
 */
package app.chat3

import app.binding.SwitchBinding
import app.chat2.DatabaseHelper
import adapters.CallRecordAdapter
import kotlin.jvm.internal.Lambda
import adapter.ItemClickListener2
import app.model.CallRecord
import io.reactivex.rxjava3.schedulers.Schedulers

class ListLoadHandler2(
    val page: SwitchBinding,
    val clickHandler: ProfileFragment
): Lambda<Unit>(1), (List<CallRecord>) -> Unit {
    override fun invoke(items: List<CallRecord>)  {
        DatabaseHelper.getConversationDao().markRead(-1)
            .subscribeOn(Schedulers.io())
            .subscribe()

        val hasItems = !items.isNullOrEmpty()
        page.apply {
            setVisible(hasItems)
            actionButton.setLoading(false)
            hintText.setRefreshing(false)
            val listAdapter = actionButton.adapter
            if (listAdapter == null) {
                val adapter = CallRecordAdapter(items).apply {
                    // The type argument is erased, so this cast checks only that the fragment is
                    // an ItemClickListener2 and throws ClassCastException if it is not.
                    @Suppress("UNCHECKED_CAST")
                    clickListener = clickHandler as ItemClickListener2<CallRecord>
                }
                actionButton.adapter = adapter
            } else {
                listAdapter.notifyDataSetChanged()
            }
        }
    }

}
