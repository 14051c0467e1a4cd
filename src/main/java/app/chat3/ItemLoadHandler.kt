/*
 * Applies a loaded list of ChatRecord rows to the page. The page is shown only when the list has
 * items, and both the loading and refreshing indicators are turned off. The first call builds a
 * ReportAdapter from the list, typed by the view model and with the fragment as child click
 * listener. Later calls keep that adapter and only ask it to rebind every row.
 */
package app.chat3

import app.binding.CollapsibleBaseBinding
import adapters.ReportAdapter
import kotlin.jvm.internal.Lambda
import app.model.ChatRecord

class ItemLoadHandler(
    val page: CollapsibleBaseBinding,
    val clickHandler: ReportListFragment
): Lambda<Unit>(1), (List<ChatRecord>) -> Unit {
    override fun invoke(items: List<ChatRecord>)  {
        val hasItems = !items.isNullOrEmpty()
        page.apply {
            setShown(hasItems)
            secondaryInclude.setLoading(false)
            toggleInclude.setRefreshing(false)
            val listAdapter = secondaryInclude.adapter
            if (listAdapter == null) {
                val adapter = ReportAdapter(clickHandler.viewModel.type, items).apply {
                    childClickListener = clickHandler
                }
                secondaryInclude.adapter = adapter
            } else {
                listAdapter.notifyDataSetChanged()
            }
        }
    }

}
