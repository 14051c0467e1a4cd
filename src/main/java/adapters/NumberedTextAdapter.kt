/*
 * Lists chat messages as numbered lines.
 */
package adapters

import androidx.databinding.ViewDataBinding
import app.model.ChatMessage
import adapter.ItemBindingAdapter
import app.binding.AbstractTitleBinding

class NumberedTextAdapter(data: List<ChatMessage?>) : ItemBindingAdapter<ViewDataBinding, Any?>(
    2131493018, data
) {
    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as AbstractTitleBinding
        val s = item as ChatMessage
        // The number is the adapter position plus one, so position 0 shows as "1. " followed by
        // the content.
        b.title.text = "${position.plus(1)}. ${s.content}"
    }

}
