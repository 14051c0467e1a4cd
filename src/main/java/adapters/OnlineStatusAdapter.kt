/*
 * Binds user cards with an avatar, a nickname, a gender badge carrying the age, and a status line
 * whose icon, text and visibility all come from onlineStatus.
 */
package adapters

import adapter.ItemBindingAdapter
import android.view.View
import app.binding.ChatUserItemBaseBinding
import app.model.UserCard
import app.ui.setNickname
import com.bs.chat.R

class OnlineStatusAdapter(data: List<UserCard>) :
    ItemBindingAdapter<ChatUserItemBaseBinding, UserCard>(R.layout.chat_user_item, data) {

    override fun bindItem(binding: ChatUserItemBaseBinding, item: UserCard, position: Int, payloads: List<Any>) {
        binding.contentIcon.setImage(item.smallpic)
        val textView = binding.nameView
        textView.setNickname(item.myname, item.useridx)
        val age = item.age
        val gender = item.gender

        val textView2 = binding.avatarIcon
        // Only gender 0 and 1 set the badge; any other value keeps whatever background and icon
        // the recycled view already had.
        when (gender) {
            0-> {
                textView2.setBackgroundResource(R.drawable.finish2_4)
                textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.finish2_3, 0, 0, 0)
            }
            1-> {
                textView2.setBackgroundResource(R.drawable.finish2_2)
                textView2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.finish2_1, 0, 0, 0)
            }
        }

        // An age of zero or less leaves the badge text empty.
        textView2.text = if (age>0) age.toString() else ""

        // Status 0 hides the line; any positive value, including codes above 3, shows it.
        binding.timeView.visibility = if (item.onlineStatus>0  ) View.VISIBLE else View.GONE

        // Maps status to a (left drawable, label) pair: 1 is a red dot with online, 2 is grey with
        // under 24h, and 3 is a red dot with over 24h. Status 0 and unknown codes get no icon (0)
        // and the long-offline label.
        val (iconRes, textId) =  when (item.onlineStatus) {
            0->0 to  R.string.status_offline_long
            1-> R.drawable.red_dot to R.string.status_online
            2-> R.drawable.gray_bg to R.string.status_offline_lt_24h
            3-> R.drawable.red_dot to R.string.status_offline_gt_24h

            else -> {0 to R.string.status_offline_long
            }
        }

        binding.timeView.setText(textId)
        // A drawable id of 0 removes any left icon.
        binding.timeView.setCompoundDrawablesWithIntrinsicBounds(  iconRes , 0, 0, 0)
    }
}
