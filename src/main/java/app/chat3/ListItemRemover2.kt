/*
 * Rx consumer that removes the item at a fixed position from a speech list and tells the
 * RecyclerView adapter.
 */
package app.chat3

import app.binding.RecyclerBaseBinding
import app.model.FileInfo as SpeechTechnique
import io.reactivex.rxjava3.functions.Consumer
import app.ui2.binding
import app.speech.SpeechTechniqueListFragment

/**
 * 移除对应位置的列表项并通知适配器
 *
 */
class ListItemRemover2(
    private val items: MutableList<SpeechTechnique>,
    private val position: Int,
    private val host: SpeechTechniqueListFragment
) : Consumer<Any> {
    override fun accept(any: Any) {
        // A value that is not a String throws ClassCastException before anything is removed.
        any as String

        // position must be within 0 until items.size, or removeAt throws.
        items.removeAt(position)

        val binding = host.binding as RecyclerBaseBinding
        // Notified after the removal, so the adapter already sees the shorter list.
        binding.itemList.adapter?.notifyItemRemoved(position)
    }
}
