package callback

import app.binding.SettingsSwitchBinding
import app.speech.PrivacySettingsFragment

/** Confirm dialog of PrivacySettingsFragment: on OK (-1) turns setting 6 (today-together) off. */
class CloseTogetherConfirm(
    private val host: PrivacySettingsFragment,
    private val binding: SettingsSwitchBinding
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which != -1) return
        host.applySetting(6, 0, binding)
    }
}
