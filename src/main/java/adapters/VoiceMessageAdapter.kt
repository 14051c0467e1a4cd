/*
 * Binds voice messages. A full bind sets the duration and hides the title when the status is 1,
 * while a partial update only starts or stops the animation.
 */
package adapters

import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import app.model.MediaMessage
import adapter.ItemBindingAdapter
import app.binding.TitleBarBinding2

class VoiceMessageAdapter(data: List<MediaMessage?>) : ItemBindingAdapter<ViewDataBinding, Any?>(
    2131492896, data
) {

    init {
        addChildIds(2131296790)
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as TitleBarBinding2
        val m = item as MediaMessage
        // The last payload decides: 1 plays the animation and any other value stops it.
        if (payloads.isNotEmpty()) {
            val e = payloads.lastOrNull()
            if (e == 1) {
                b.detailBar.playAnim()
            } else {
                b.detailBar.stopAnim()
            }
        } else {
            b.detailBar.setDuration(m.duration)
            b.titleView.isGone = m.status == 1
        }
    }

}
