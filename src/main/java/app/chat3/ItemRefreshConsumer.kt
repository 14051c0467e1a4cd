package app.chat3

import app.toast.showToast

class ItemRefreshConsumer(
    private val mode: Int,
    private val owner: PhotoListFragment,
    private val position: Int      // 被刷新的列表位置
) : io.reactivex.rxjava3.functions.Consumer<String> {

    override fun accept(msg: String) {
        // The toast appears only in mode 1.
        if (mode == 1) {
            showToast(R.string.draw_spanOrd, false)
        }
        // The item is refreshed in every mode. Without an adapter nothing happens.
        owner.getViewModel().customView.getAdapter()?.notifyItemChanged(position)
    }
}
