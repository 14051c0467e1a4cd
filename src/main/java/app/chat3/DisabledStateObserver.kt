package app.chat3

import app.binding.HomeBinding
import app.speech.UserProfileFragment
import app.chat.BlacklistManager

class DisabledStateObserver(private val binding: HomeBinding, private val fragment: UserProfileFragment) : (Any?) -> Unit {
    
    override fun invoke(value: Any?) {
        // The value only triggers a recheck. Blocked state comes from BlacklistManager for the
        // profile's user, and a blocked user disables the badge.
        value as Set<*>?
        val blocked = BlacklistManager.contains(fragment.viewModel.userId)
        binding.badgeImage.isEnabled = !blocked
    }
    
}
