/*
 * Binds banner images into items whose width is forced to the imageWidth given at construction.
 */
package adapters

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.model.Banner2
import adapter.ItemBindingAdapter
import app.binding.ActionBinding

class ImageAdapter(val imageWidth: Int, list: ArrayList<Banner2?>) : ItemBindingAdapter<ViewDataBinding, Any?>(
    2131492898, list
) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as ActionBinding
        val t = item as Banner2
        val v = b.actionButton
        // The width is written back through layoutParams so the view lays out at imageWidth
        // instead of the width from the item layout.
        val lp = v.layoutParams as ViewGroup.LayoutParams
        lp.width = imageWidth
        v.layoutParams = lp
        v.setImage(t.tispImg)
    }
}
