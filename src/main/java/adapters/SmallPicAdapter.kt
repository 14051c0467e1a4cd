/*
 * Shows VipUserInfo values in small_pic rows, loading only each user's small picture into the
 * avatar view. Elements of any other type fail the cast.
 */
package adapters

import com.bs.chat.R
import adapter.ItemBindingAdapter
import androidx.databinding.ViewDataBinding
import app.binding.UserAvatarBinding
import app.model.VipUserInfo

class SmallPicAdapter(dataList: List<Any?>)
    : ItemBindingAdapter<ViewDataBinding, Any?>(R.layout.small_pic, dataList)
{
    override fun convert(binding: ViewDataBinding, data: Any, position: Int, payloads: List<Any>?)
    {
        val bind: UserAvatarBinding = binding as UserAvatarBinding
        val user = data as VipUserInfo
        bind.avatarView.setImage(user.smallpic)
    }
}
