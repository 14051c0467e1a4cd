/*
 * Binds album entries into a card that shows only the image loaded from each entry's URL.
 */
package adapters

import androidx.databinding.ViewDataBinding
import app.model.Album
import adapter.ItemBindingAdapter
import app.binding.CardBinding3

class PhotoAdapter(list: ArrayList<Album?>) : ItemBindingAdapter<ViewDataBinding, Any?>(2131492909, list) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as CardBinding3
        val t = item as Album
        b.avatar.setImage(t.imgUrl)
    }

}
