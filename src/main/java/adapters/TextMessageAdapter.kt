package adapters

import androidx.activity.k_2
import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import app.model.FileInfo
import adapter.ItemBindingAdapter
import app.binding.BaseItemBinding

class TextMessageAdapter(data: List<FileInfo?>) : ItemBindingAdapter(
    2131492893, data
) {

    init {
        addChildIds(2131296790)
    }

    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int, payloads: List<*>) {
        val b = binding as BaseItemBinding
        val m = item as FileInfo
        val content = m.content
        val h = k_2.n()
        k_2.q(content, b.titleView, h)
        // Status 1 hides the subtitle and every other status shows it, so a recycled row is reset
        // either way.
        b.subtitleView.isGone = m.status == 1
    }

}
