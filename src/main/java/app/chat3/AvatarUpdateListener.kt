/*
 * Fills in a default header avatar when the avatar pool arrives, but only while the fragment has
 * no avatar URL yet and the form's position is 1. The chosen URL is also stored on the fragment as
 * its random fallback.
 */
package app.chat3

import app.binding.FormScrollBinding
import app.model.AvatarPool

class AvatarUpdateListener(private val fragment: UserInfoFragment, private val binding: FormScrollBinding) : ((AvatarPool) -> Unit) {
    override fun invoke(p1: AvatarPool) {
        if (fragment.avatarUrl.isNullOrBlank()) {
            val position = binding.position
            if (position == 1) {
                val avatar = p1.randomAvatar(position)
                fragment.randomAvatarUrl = avatar
                binding.header.setImage(avatar)
            }
        }
    }

}
