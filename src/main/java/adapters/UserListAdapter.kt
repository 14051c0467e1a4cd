/*
 * Binds user cards that show an avatar, a nickname, a VIP level badge and an ID line formatted
 * from the user's index through the id_num string.
 */
package adapters

import androidx.databinding.ViewDataBinding
import adapter.ItemBindingAdapter
import app.binding.CardBinding
import app.model.UserCard2
import com.bs.chat.R
import app.ui.setNickname

class UserListAdapter(data : List<UserCard2>) : ItemBindingAdapter<ViewDataBinding, UserCard2>(R.layout.list_card2, data) {
    init {
        // Registers the avatar view's id with the base adapter's child ids.
        addChildIds(R.id.avatar_view)
    }
    override fun bindItem(binding: ViewDataBinding, item: UserCard2, position: Int, payloads: List<Any>) {
        val binding = binding as CardBinding
        val data = item
        binding.avatarView.setImage(data.smallpic)
        binding.nameText.setNickname(data.myname, data.useridx)
        binding.badgeView.setLevel(data.vipLevel)
        val idText = getString(binding, R.string.id_num, data.useridx)
        binding.subtitleText.text = idText
    }
}
