/*
 * Shows media messages in three layouts chosen by file type, and binds text rows and voice rows
 * differently. Voice rows accept partial updates whose payload starts or stops a playback
 * animation without rebinding the rest of the row.
 */
package adapters

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bs.chat.R
import app.model.MessageMedia
import adapter.BindingAdapter
import adapter.BindingViewHolder
import app.binding.StatusRowBinding
import app.binding.TwoTextBinding

class MessageAdapter(data: List<MessageMedia?>) : BindingAdapter<MessageMedia?>(data) {

    /**
     * View types 0, 1 and 2 each map to their own layout, and the two child ids are registered
     * with the base adapter.
     */
    init {
        mapLayout(0, 2131493016)
        mapLayout(1, 2131493019)
        mapLayout(2, 2131493020)
        addChildIds(R.id.iv_play, R.id.delete)
    }

    override fun bindItem(holder: BindingViewHolder<*>, item: MessageMedia?, position: Int, payloads: MutableList<Any>) {
        val m = item as MessageMedia
        when (val b = holder.binding) {
            is TwoTextBinding -> {
                b.messageText.setText(m.content)
                b.titleText.isVisible = m.status != 1
            }
            is StatusRowBinding -> if (payloads.isNotEmpty()) {
                val e = payloads.lastOrNull()
                if (e == 1) {
                    b.statusPanel.playAnim()
                } else {
                    b.statusPanel.stopAnim()
                }
            } else {
                b.statusPanel.setDuration(m.duration)
                b.labelText.isGone = m.status == 1
            }
        }
    }

    override fun getItemViewType(i: Int): Int {
        val t = mutableData[i]
        // A fileType of 2 gives view type 2 and -1 gives 0. Anything else, including a null item,
        // gives 1.
        return when (t?.fileType) {
            2 -> 2
            -1 -> 0
            else -> 1
        }
    }


}
