package app.chat3

import adapters.TextMessageAdapter
import app.binding.RecyclerListBinding
import app.speech.SpeechPlayerFragment

/**
 * Observer of AccostVoiceVM.items on the accost voice screen: the first list gets a
 * TextMessageAdapter (row taps and the delete button go to the fragment); later lists only
 * refresh it (the view model keeps the same list object).
 */
class ListAdapterUpdater(
    private val binding: RecyclerListBinding,
    private val fragment: SpeechPlayerFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val list = value as List<*>
        val recyclerView = binding.recyclerView
        val adapter = recyclerView.adapter
        if (adapter == null) {
            @Suppress("UNCHECKED_CAST")
            val newAdapter = TextMessageAdapter(list as List<app.model.FileInfo?>)
            newAdapter.clickListener = fragment
            newAdapter.childClickListener = fragment
            recyclerView.adapter = newAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
    }
}
