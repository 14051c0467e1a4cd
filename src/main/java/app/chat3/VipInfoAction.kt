/*
 * Fills the profile's VIP section from a VIP level. A positive level shows the big VIP icon, a
 * level name, the member-center title and the expiry days read from UserSession, while zero or
 * less shows the plain VIP icon, hides the level name and shows the space hint.
 */
package app.chat3

import com.bs.chat.R

import android.view.View
import app.binding.ContentMainBinding
import app.model.UserSession

class VipInfoAction(
    private val fragment: ProfileFragment2,
    private val binding: ContentMainBinding
): (Int) -> Unit {

    override fun invoke(vipLevel: Int) {
        val expiredDays = UserSession.vipExpireDay
        if (vipLevel > 0) {
            // The drawable is resolved by name at runtime, and getIdentifier returns 0 when no
            // drawable has that name.
            val iconId = fragment.resources.getIdentifier("vip_big1", "drawable", fragment.requireContext().packageName)
            binding.rightItem.setImageResource(iconId)
            // Levels above 3 are capped, so level 5 reads index 3 of user_names and level 1 reads
            // index 1, which means the array needs at least four entries.
            val index = if (vipLevel > 3) 3 else vipLevel
            binding.labelSix.apply {
                visibility = View.VISIBLE
                text = fragment.resources.getStringArray(R.array.user_names)[index]
            }
            binding.labelFour.text = "会员中心"
            binding.labelTwo.text = fragment.getString(R.string.label_expire_info, expiredDays)
        } else {
            // labelFour is not reset in this branch, so it keeps whatever text it last had.
            binding.rightItem.setImage(R.drawable.ic_vip)
            binding.labelSix.visibility = View.GONE
            binding.labelTwo.setText(R.string.label_space_info)
        }
    }
}
