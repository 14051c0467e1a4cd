/*
 * Rx success callback that redraws one row of the owner's ToggleBinding list. When mode is 1 it
 * first shows a short toast; the message string is ignored.
 */
package app.chat3

import app.ui4.ToastUtil
import com.bs.chat.R

class ItemRefreshConsumer(
    private val mode: Int,
    private val owner: TypedListFragment,
    private val position: Int      // 被刷新的列表位置
) : io.reactivex.rxjava3.functions.Consumer<String> {

    override fun accept(msg: String) {
        if (mode == 1) {
            ToastUtil.show(R.string.draw_spanOrd, false)
        }
        (owner.getBinding() as app.binding.ToggleBinding).recyclerView.adapter?.notifyItemChanged(position)
    }
}
