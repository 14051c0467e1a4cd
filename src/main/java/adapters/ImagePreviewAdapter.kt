/*
 * Previews a list of image strings, setting each row's avatarView from its own string. Every row's
 * avatarImage shows the one bitmap given to the constructor, and a null bitmap clears that image.
 */
package adapters

import adapter.ItemBindingAdapter
import android.graphics.Bitmap
import app.binding.AvatarBinding
import com.bs.chat.R
import java.util.ArrayList

class ImagePreviewAdapter(
    data: ArrayList<String>,
    val bitmap: Bitmap?
) : ItemBindingAdapter<AvatarBinding, String>(R.layout.item_preview_image, data) {

    override fun bindItem(binding: AvatarBinding, item: String, position: Int, payloads: List<Any>) {
        binding.avatarView.setImage( item )
        binding.avatarImage.setImageBitmap( bitmap )   // 使用传入的 Bitmap
    }
}
