/*
 * Binds VIP user entries into a contact row with the name, avatar, formatted price, online status,
 * a like-count label and a fixed text resource.
 */
package adapters

import app.util.AppUtils

import androidx.databinding.ViewDataBinding
import com.bs.chat.R
import app.model.VipUserInfo
import adapter.ItemBindingAdapter
import app.binding.ContactItemBaseBinding

class UserCardAdapter(data: List<VipUserInfo?>) :
    ItemBindingAdapter<ViewDataBinding, Any?>(2131493261, data) {

    /**
     * The call view id is registered with the base adapter.
     */
    init {
        addChildIds(R.id.tv_call)
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as ContactItemBaseBinding
        val t = item as VipUserInfo
        b.phoneText.text = t.myname
        b.avatarView.setImage(t.smallpic)
        // The price is passed through AppUtils.formatPrice before it goes into the format string.
        b.emailText.text = formatString(b, 2131951862, AppUtils.formatPrice(t.price))
        b.statusView.setStatus(t.onlineStatus)
        // The like-count label is a string literal with the hot degree appended, not a formatted
        // resource.
        b.addressText.text = "点赞数: ${t.hotDegree}"
        b.nameText.setText(2131952738)
    }

}
