/*
 * Shows MediaUrl values in head_pic rows, loading each url into the avatar view. An element of any
 * other type fails the cast in convert.
 */
package adapters

import com.bs.chat.R
import adapter.ItemBindingAdapter
import androidx.databinding.ViewDataBinding
import app.binding.AvatarBaseBinding
import app.model.MediaUrl

class HeadPicAdapter(dataList: List<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.head_pic, dataList)
{
    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: AvatarBaseBinding = binding as AvatarBaseBinding
        val media = data as MediaUrl
        bind.avatar.setImage(media.url)
    }
}
