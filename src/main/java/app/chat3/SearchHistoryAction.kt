/*
 * Handles a search result. A non-empty result with a non-blank keyword saves that keyword to a
 * per-user, comma-joined history of at most 20 entries, newest first. It then shows toggleSwitch
 * only for a non-empty keyword with no results, and shows bodyLayout only for a blank keyword with
 * history tags present. Finally it stops the loading state and fills or refreshes the result list.
 */
package app.chat3

import android.view.View
import adapters.OnlineStatusAdapter
import app.binding.BaseEditBinding
import app.model.UserSession
import app.model.UserCard
import app.ui4.PreferenceUtil

class SearchHistoryAction(
    private val fragment: SearchFragment,
    private val binding: BaseEditBinding
) : (List<UserCard>) -> Unit {
    override fun invoke(result: List<UserCard>) {
        val isNoResults = result.isNullOrEmpty()
        if (!isNoResults) {
            val searchTerm = fragment.viewModel.keyword
            // 记录搜索记录
            if (!searchTerm.isNullOrBlank()) {
                val userId = UserSession.id // 当前用户ID
                val maxLength = 20
                val key = "search_history_$userId"
                // Removing before inserting moves a repeated keyword to the front: history [a, b,
                // c] searched for b becomes [b, a, c] and is saved as "b,a,c"; entries after the
                // twentieth are dropped.
                val currentHistory = SearchFragment.loadHistory().apply {
                    // 确保最新记录在最前面
                    remove(searchTerm)
                    add(0, searchTerm)
                }
                val sb = StringBuilder()
                for (index in 0 until minOf(currentHistory.size, maxLength)) {
                    if (index > 0) sb.append(",")
                    sb.append(currentHistory[index])
                }
                PreferenceUtil.putString(key, sb.toString())
            }
        }
        val hasSearchTerm = if (fragment.viewModel.keyword
                ?.isNotEmpty() == true && isNoResults
        ) View.VISIBLE else View.GONE
        binding.toggleSwitch.visibility = hasSearchTerm

        // SearchFragment's results observer has just removed the history tags; with no keyword
        // they are drawn again, so the history shows after the field is cleared.
        if (fragment.viewModel.keyword.isNullOrBlank()) fragment.renderHistory()
// 设置 bodyLayout 的可见性
        binding.bodyLayout.visibility =
            if (fragment.viewModel.keyword.isNullOrBlank() && binding.contentCard.childCount != 0) View.VISIBLE else View.GONE

// 获取 RecyclerView 并更新 Adapter
        with(binding.iconButton) {
            setLoading(false)
            val adapter = this.adapter
            // Only the first call builds an OnlineStatusAdapter from this result, with the
            // fragment as both listeners; later calls just notify the adapter already set.
            if (adapter == null) {
                this.adapter = OnlineStatusAdapter(result).apply {
                    clickListener = fragment
                    childClickListener = fragment
                }
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }

}
