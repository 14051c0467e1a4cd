/*
 * Renders a Moment list into ExpandableBinding. The expanded state follows whether the list is
 * non-empty, the load-more and pull-to-refresh indicators are cleared, and the list adapter is
 * created on the first call and only redrawn after that.
 */
package app.chat3

import adapters.MomentAdapter
import app.binding.ExpandableBinding
import app.model.Moment

class CommentListHandler(
    private val binding: ExpandableBinding,
    private val owner: ViewerCallbackOwner
) : Function1<List<@JvmSuppressWildcards Moment>, Unit> {

    override fun invoke(items: List<@JvmSuppressWildcards Moment>) {

        /* 1) 是否有数据 */
        binding.setExpanded(items.isNotEmpty())

        /* 2) 上拉加载 RecyclerView */
        val rv = binding.labelView                      // 自定义 LoadMoreRecyclerView
        rv.setLoading(false)

        /* 3) 刷新 SwipeRefreshLayout */
        binding.toggleView.isRefreshing = false

        /* 4) 适配器 */
        val adapter = rv.adapter
        // Only the first list is handed to MomentAdapter. Later lists are never passed to it, and
        // only a full redraw is requested.
        if (adapter == null) {
            val newAdapter = MomentAdapter(items)
                .apply { childClickListener = owner }
            rv.adapter = newAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
