/*
 * Applies a UserCard list to TypedListFragment's ThreeSlotBinding. The checked state follows
 * whether the list is non-empty, and the load-more and refresh indicators are reset. The first
 * call builds UserCardAdapter3 with the fragment as both click listeners; later calls only redraw
 * it.
 */
package app.chat3

import adapters.UserCardAdapter3
import app.binding.ThreeSlotBinding
import app.model.UserCard

class ReplyListHandler(
    private val binding: ThreeSlotBinding,
    private val owner: TypedListFragment
) : Function1<List<@JvmSuppressWildcards UserCard>, Unit> {

    override fun invoke(items: List<@JvmSuppressWildcards UserCard>) {

        /* 1) 是否展开 */
        binding.setChecked(items.isNotEmpty())

        /* 2) 重置上拉状态 */
        binding.secondaryView.setLoading(false)

        /* 3) 刷新完成 */
        binding.tertiaryView.isRefreshing = false

        /* 4) 列表 */
        val rv = binding.secondaryView
        val adapter = rv.adapter
        // Only the first list reaches the adapter; later lists just request a full redraw.
        if (adapter == null) {
            val idx  = owner.listViewModel.pageIndex2

            val newAdapter = UserCardAdapter3(items).apply {
                childClickListener = owner
                clickListener      = owner
            }
            rv.adapter = newAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
