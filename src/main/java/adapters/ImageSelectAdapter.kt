/*
 * Binds UserCard values into image_select rows, loading the small picture into the avatar view.
 * avatarImage is set selected on every bind, so no row is drawn unselected, and other element
 * types fail the cast.
 */
package adapters

import adapter.ItemBindingAdapter
import androidx.databinding.ViewDataBinding
import app.binding.AvatarBaseBinding2
import app.model.UserCard
import com.bs.chat.R

class ImageSelectAdapter(dataList: List<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.image_select, dataList)
{
    init
    {
        addChildIds(R.id.imageView)
    }

    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: AvatarBaseBinding2 = binding as AvatarBaseBinding2
        val media = data as UserCard
        bind.avatarView.setImage(media.smallpic)
        bind.avatarImage.setSelected(true)
    }
}
