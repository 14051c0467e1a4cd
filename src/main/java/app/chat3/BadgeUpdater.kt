/*
 * Sets the showFree flag of the footer list's PriceAdapter from a count: a positive count sets it
 * and zero or below clears it.
 */
package app.chat3

import adapters.PriceAdapter
import app.binding.InputBinding

class BadgeUpdater(
    private val binding: InputBinding
) : Function1<Int, Unit> {

    override operator fun invoke(count: Int) {
        /* 若底部 RecyclerView 的适配器是 PriceAdapter 才执行逻辑 */
        val currentAdapter = binding.footerView.adapter
        val adapter = currentAdapter as? PriceAdapter ?: return

        val showFree = count > 0

        // The list is redrawn only when the flag actually flips.
        if (showFree != adapter.showFree) {
            adapter.showFree = showFree
            adapter.notifyDataSetChanged()
        }
    }
}
