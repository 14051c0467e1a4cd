/*
 * Binds a list result to the itemList recycler view, creating a TextMessageAdapter with the
 * fragment as click and child-click listener on the first call.
 */
package app.chat3

import app.binding.RecyclerBaseBinding
import adapters.TextMessageAdapter
import app.speech.SpeechTechniqueListFragment

class ListAdapterBinder(
    private val binding: RecyclerBaseBinding,
    private val fragment: SpeechTechniqueListFragment
) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val list = t as List<*>
        val recyclerView = binding.itemList
        val adapter = recyclerView.adapter
        if (adapter == null) {
            @Suppress("UNCHECKED_CAST")
            val newAdapter = TextMessageAdapter(list as List<app.model.FileInfo?>)
            newAdapter.clickListener = fragment
            newAdapter.childClickListener = fragment
            recyclerView.setAdapter(newAdapter)
        } else {
            // The new list is not passed to the existing adapter; only a full redraw is requested.
            adapter.notifyDataSetChanged()
        }
    }
}
