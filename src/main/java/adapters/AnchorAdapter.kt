/*
 * Binds one anchor profile per row: large picture, nickname, VIP level, an online indicator, a
 * formatted user id and a block/unblock button. The button's state is read from BlacklistManager
 * each time a row is bound, and the button is hidden when mode is 0. R.id.submit_button is
 * registered in init so its clicks reach the adapter's child-click handling.
 */
package adapters

import adapter.ItemBindingAdapter
import android.view.View
import app.binding.DialogBinding2
import app.chat.BlacklistManager
import app.model.UserProfile
import app.ui.setNickname
import com.bs.chat.R

class AnchorAdapter(
    val mode: Int,  data: List<UserProfile>  ) :
    ItemBindingAdapter<DialogBinding2, UserProfile>(R.layout.item_profile_anchor, data) {
    init { addChildIds( R.id.submit_button ) }
    override fun bindItem(binding: DialogBinding2, item: UserProfile, position: Int, payloads: List<Any>) {
        binding.image.setImage(item.getBigPic())
        binding.tv3.setNickname(item.anchorName, item.userIdx)
        // Blacklist status is read only at bind time, so a row shows a change in blocking only
        // after it is bound again.
        val isBlocked = BlacklistManager.isBlacklisted(item.userIdx)



        binding.vertical.setLevel( item.getVipLevel() )

        val button = binding.button2
        // Selected means "not blocked": a blocked user gets an unselected button labelled unblock.
        button.isSelected =  !isBlocked
        button.setText( if( isBlocked ) R.string.btn_unblock else R.string.btn_block )
        button.visibility = if( mode==0) View.GONE else View.VISIBLE

        binding.iv.visibility =  if(item.isOnline()) View.VISIBLE else View.GONE

        val str = binding.formatString(R.string.format_user_id2, item.userIdx )
        binding.tv16.text = str
    }
}
