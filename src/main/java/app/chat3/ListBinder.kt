/*
 * Takes a tab list, makes the header visible, gives it a new PaddedHighlightAdapter over those
 * tabs and asks TabBarView to refresh it.
 */
package app.chat3

import android.view.View
import app.binding.ToolbarLayoutBinding
import app.widget.TabBarView
import adapters.PaddedHighlightAdapter

class ListBinder(
    private val binding: ToolbarLayoutBinding
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val tabs = item as List<*>
        binding.apply {
            headerView.visibility = View.VISIBLE
            val adapter = PaddedHighlightAdapter(tabs)
            headerView.adapter = adapter
            TabBarView.refresh(headerView)
        }
    }
}
