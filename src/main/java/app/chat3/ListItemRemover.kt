/*
 * Removes the item at position when any String value arrives, which it ignores. It then refreshes
 * the presenter's count title and tells the list adapter that the row is gone.
 */
package app.chat3

import app.binding.ListBaseBinding
import app.model.MessageMedia
import app.speech.SpeechPhraseFragment

internal class ListItemRemover<T>(
    private val list: MutableList<MessageMedia>,
    private val position: Int,
    private val presenter: SpeechPhraseFragment
) : io.reactivex.rxjava3.functions.Consumer<String> {
    override fun accept(it: String) {
        // 删除数据
        list.removeAt(position)
        // 实时更新标题
        presenter.showCount((presenter.getBinding() as ListBaseBinding), list.size - 1)
        // 通知RecyclerView更新
        (presenter.getBinding() as ListBaseBinding).top_list.adapter?.notifyItemRemoved(position)
    }
}
