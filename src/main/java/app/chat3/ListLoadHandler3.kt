/*
 * Applies a UserCard emission to FeedFragment2's views. It stops the refresh and load-more
 * indicators, then builds OnlineStatusAdapter on the first call or redraws the existing adapter.
 */
package app.chat3

import adapters.OnlineStatusAdapter
import app.binding.ClickIconBinding
import app.model.UserCard

class ListLoadHandler3(
    private val binding: ClickIconBinding,
    private val fragment: FeedFragment2           // 用作 ItemClickListener 的 this
) : Function1<List<@JvmSuppressWildcards UserCard>, Unit> {
    override fun invoke(msgList: List<@JvmSuppressWildcards UserCard>) {

        // 1. 关闭刷新指示
        binding.statusView.isRefreshing = false

        // 2. 列表区
        val recycler = binding.customView
        recycler.setLoading(false)

        // Only the first list reaches the adapter; later emissions just request a full redraw.
        if (recycler.adapter == null) {
            // 创建适配器并设置点击监听
            val adapter = OnlineStatusAdapter(msgList).apply {
                clickListener = fragment
            }
            recycler.adapter = adapter
        } else {
            recycler.adapter!!.notifyDataSetChanged()
        }
    }
}
