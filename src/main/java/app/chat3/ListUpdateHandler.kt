/*
 * Shows a list of message media: it reports a count to the host, then creates a MessageAdapter on
 * the first call or refreshes the existing one after that.
 */
package app.chat3

import adapters.MessageAdapter
import app.binding.ListBaseBinding
import app.speech.SpeechPhraseFragment

class ListUpdateHandler(private val binding: ListBaseBinding, private val host: SpeechPhraseFragment) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val messages = value as List<app.model.MessageMedia?>
        val lastIndex = messages.size - 1
        // The count passed is size minus one, so five items give 4 and an empty list gives -1.
        host.showCount(binding, lastIndex)
        val targetView = binding.topList
        val adapter = targetView.adapter
        // The host serves as both item and child click listener; later calls only notify the
        // existing adapter.
        if (adapter == null) {
            val messageAdapter = MessageAdapter(messages)
            @Suppress("UNCHECKED_CAST")
            messageAdapter.clickListener = host as adapter.ItemClickListener2<app.model.MessageMedia?>
            messageAdapter.childClickListener = host
            targetView.adapter = messageAdapter
            return
        }
        adapter.notifyDataSetChanged()
    }
}
