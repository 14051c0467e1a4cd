/*
 * After a successful request, removes the item at the captured position and tells the list's
 * adapter, so the list and the view stay in step.
 */
package app.chat3

import app.binding.RecyclerListBinding
import app.model.MediaMessage
import app.speech.SpeechPlayerFragment

class ItemRemover(
	private val items: MutableList<*>,
	private val position: Int,
	private val host: SpeechPlayerFragment,
) : io.reactivex.rxjava3.functions.Consumer<String> {
	override fun accept(response: String) {
		items.removeAt(position)
		(host.getBinding() as RecyclerListBinding).recyclerView.adapter?.notifyItemRemoved(position)
	}
}
