package adapters

import app.util.AppUtils

import androidx.databinding.ViewDataBinding
import com.bs.chat.R
import app.model.VipUserInfo
import adapter.ItemBindingAdapter
import app.binding.ContactItemBaseBinding

class UserCardAdapter(data: List<VipUserInfo?>) :
    ItemBindingAdapter<ViewDataBinding, Any?>(2131493261, data) {

    init {
        addChildIds(R.id.icon)
    }

    override fun bindItem(binding: ViewDataBinding, item: Any?, position: Int, payloads: List<Any>) {
        val b = binding as ContactItemBaseBinding
        val t = item as VipUserInfo
        b.phoneView.text = t.myname
        b.iconView.setImage(t.smallpic)
        // The price is passed through m_2.f before it goes into the format string.
        b.emailView.text = formatString(b, 2131951862, AppUtils.formatPrice(t.price))
        // onlineStatus is passed to setStatus unchanged.
        b.statusView.setStatus(t.onlineStatus)
        b.addressView.text = "点赞数: ${t.hotDegree}"
        b.labelView.setText(2131952738)
    }

}
