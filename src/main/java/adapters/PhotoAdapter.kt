package adapters

import androidx.databinding.ViewDataBinding
import app.model.Album
import adapter.ItemBindingAdapter
import app.binding.CardBinding3

class PhotoAdapter(list: ArrayList<Album?>) : ItemBindingAdapter(2131492909, list) {

    /**
     * Only the album image URL is bound.
     */
    override fun bindItem(binding: ViewDataBinding, item: Any, position: Int, payloads: List<*>) {
        val b = binding as CardBinding3
        val t = item as Album
        b.iconView.setImage(t.imgUrl)
    }

}
