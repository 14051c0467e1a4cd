/*
 * Displays a mixed list: an Int item is passed to contentLayout's setImage with iconView hidden,
 * and a MediaItem is loaded from its path with iconView shown. Items of any other type leave the
 * row as it was last bound.
 */
package adapters

import adapter.ItemBindingAdapter
import android.view.View
import app.binding.ImageCardBinding2
import com.bs.chat.R
import app.media.MediaItem
import java.util.ArrayList

class IconAdapter(data: ArrayList<Any>) :
    ItemBindingAdapter<ImageCardBinding2, Any>(
        R.layout.item_mine_image,data) {
    init { // 注册需要监听的子 View
        // Registers icon_btn so its clicks are reported through the adapter's child-click
        // handling.
        addChildIds(R.id.icon_btn)
    }

    override fun bindItem(binding: ImageCardBinding2, item: Any, position: Int, payloads: List<Any>) {
        val textView = binding.contentLayout
        val view = binding.iconView
        if( item is Int){
            view.visibility = View.GONE
            textView.setImage( item )
        }else if(item is MediaItem ){
            view.visibility = View.VISIBLE
            textView.setImage( item.path )
        }
    }
}
