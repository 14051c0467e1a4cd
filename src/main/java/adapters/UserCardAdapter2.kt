/*
 * Binds contact cards: avatar, nickname, two views shown only while the user is online, and the
 * intimacy value formatted by AppUtils.formatNumber. It also shows real-person and real-name
 * badges when the matching flag equals 1, an age badge whose background follows gender, and the
 * VIP level.
 */
package adapters

import app.util.AppUtils

import adapter.ItemBindingAdapter
import android.view.View
import app.binding.UserProfileBinding
import app.model.UserCard
import app.ui.setNickname
import com.bs.chat.R

class UserCardAdapter2(data: List<UserCard>) :
    ItemBindingAdapter<UserProfileBinding, UserCard>(R.layout.item_home_list_contact, data) {

    init { // 注册需要监听的子 View
        addChildIds( R.id.view_by_id )
    }

    override fun bindItem(binding: UserProfileBinding, item: UserCard, position: Int, payloads: List<Any>) {
        binding.avatarView.setImage( item.smallpic )


        val textView = binding.subtitleText
        textView.setNickname(item.myname, item.useridx)

        // Both indicators follow isOnline together, so neither can show without the other.
        binding.imageView1.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        binding.imageView2.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        binding.nameText.text = binding.formatString( R.string.format_intimate_level, AppUtils.formatNumber( item.intimate) )
        binding.imageView4.visibility = if (item.realPerson==1) View.VISIBLE else View.GONE
        binding.imageView3.visibility = if (item.realName==1) View.VISIBLE else View.GONE

        // Age is shown as is, so 0 displays "0".
        binding.badgeText.text = item.age.toString()
        // Gender 0 gets the female background; every other value, including unknown codes, gets
        // the male one.
        binding.badgeText.setBackgroundResource( if(item.gender == 0 ) R.drawable.bg_gender_female else R.drawable.bg_gender_male )

        binding.statsView.setLevel( item.vipLevel )
    }

}
