/*
 * Shows the search view for every value except 0; null also shows it, since null != 0.
 */
package app.chat3

import android.view.View
import app.binding.MainTabsBinding2

class VisibilityBinder(private val binding: MainTabsBinding2) : (Int?) -> Unit {
    override fun invoke(item: Int?) {
        binding.searchView.visibility = if (item != 0) View.VISIBLE else View.GONE
    }
}
