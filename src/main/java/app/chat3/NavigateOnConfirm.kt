/*
 * Confirmation callback for the privacy settings screen: only a result of -1 calls updateSwitch(6,
 * 0, target); any other result leaves the switch untouched.
 */
package app.chat3

import app.binding.SettingsSwitchBinding
import app.speech.PrivacySettingsFragment

class NavigateOnConfirm(
    private val navigator: PrivacySettingsFragment,
    private val target: SettingsSwitchBinding
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        if (it == -1) {
            navigator.updateSwitch(6, 0, target)
        }
    }
}
