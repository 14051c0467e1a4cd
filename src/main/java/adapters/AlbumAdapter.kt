/*
 * Binds album entries into a toolbar-style item. The add entry gets a fixed drawable and every
 * other album gets its image URL, while three views follow the item's flags.
 */
package adapters

import androidx.core.view.isGone
import androidx.databinding.ViewDataBinding
import app.model.Album
import adapter.ItemBindingAdapter
import app.binding.ToolbarBinding

class AlbumAdapter(data: List<Album?>) : ItemBindingAdapter<ViewDataBinding, Any?>(2131492908, data) {

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as ToolbarBinding
        val t = item as Album
        val i: Int = t.albumId
        val v = b.avatarView
        // Album id -1 marks the "add photo" entry
        if (i == -1) {
            v.setImage(2131230842)
        } else {
            v.setImage(t.imgUrl)
        }
        b.titleText.isGone = !t.isHead
        b.closeButton.isGone = !t.isOneself
        // The type label shows only for a real album that is still being checked. The add entry
        // never shows it, even if its checking flag is set.
        b.typeText.isGone = i == -1 || !t.isChecking
    }
}
