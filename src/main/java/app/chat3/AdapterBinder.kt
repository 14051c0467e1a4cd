/*
 * Binds chat messages to the bottom list. The first call builds a NumberedTextAdapter over the
 * given items and routes its clicks to the listener. Every later call only signals a full data
 * change.
 */
package app.chat3

import adapters.NumberedTextAdapter
import app.binding.ListBaseBinding
import app.model.ChatMessage
import app.speech.SpeechPhraseFragment

class AdapterBinder(
    private val binding: ListBaseBinding,
    private val itemListener: SpeechPhraseFragment
) : (List<ChatMessage>) -> Unit {

    override fun invoke(items: List<ChatMessage>) {
        binding.bottomList.let { list ->
            val adapter = list.adapter
            if (adapter == null) {
                NumberedTextAdapter(items).apply {
                    clickListener = ContentClickListener(itemListener)
                }.also {
                    list.adapter = it
                }
            } else {
                // The items of this call are not handed on; only a full redraw is requested.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
