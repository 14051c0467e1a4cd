/*
 * Binds file entries by loading each entry's content as an image with the default options. The
 * subtitle is hidden when the status is 1.
 */
package adapters

import app.util.AppUtils

import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import app.model.FileInfo
import adapter.ItemBindingAdapter
import app.binding.BaseItemBinding

class TextMessageAdapter(data: List<FileInfo?>) : ItemBindingAdapter<ViewDataBinding, Any?>(
    2131492893, data
) {

    /**
     * One child view id is registered with the base adapter for these rows.
     */
    init {
        addChildIds(2131296790)
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as BaseItemBinding
        val m = item as FileInfo
        val content = m.content
        val h = AppUtils.defaultImageOptions()
        AppUtils.loadImage(content, b.titleView, h)
        b.subtitleView.isGone = m.status == 1
    }

}
