/*
 * Shows a mixed list: an Int item goes to statusView's setImage with iconView hidden, and a
 * MediaItem is loaded from its path with iconView shown. Items of any other type leave the row as
 * it was last bound.
 */
package adapters

import adapter.ItemBindingAdapter
import android.view.View
import app.binding.ImageStatusBinding
import com.bs.chat.R
import app.media.MediaItem
import java.util.ArrayList

class ResourceIconAdapter(data: ArrayList<Any>) :
    ItemBindingAdapter<ImageStatusBinding, Any>(
        R.layout.item_resouces_icon,data) {

    init { // 注册需要监听的子 View
        // Registers icon_btn so its clicks reach the adapter's child-click handling.
        addChildIds(R.id.icon_btn)
    }

    override fun bindItem(binding: ImageStatusBinding, item: Any, position: Int, payloads: List<Any>) {
        val itemTop = binding.statusView
        val view = binding.iconView
        if( item is Int){
            view.visibility = View.GONE
            itemTop.setImage( item )
        }else if(item is MediaItem ){
            view.visibility = View.VISIBLE
            itemTop.setImage( item.path )
        }
    }

}
