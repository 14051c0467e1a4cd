/*
 * Sets three switches from ProfileTagCounts: location, gift wall and charm level. Each is checked
 * only when its value equals exactly 1.
 */
package app.chat3

import app.binding.AbstractSwitchBinding
import app.model.ProfileTagCounts

class UserFlagsBinder(
    private val binding: AbstractSwitchBinding
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val userFlags = item as ProfileTagCounts
        binding.apply {
            switch3.isChecked = userFlags.location == 1
            switch4.isChecked = userFlags.giftWall == 1
            switch5.isChecked = userFlags.charmLevel == 1
        }
    }
}
