/*
 * Takes a numeric result and, only when it equals -1, calls the host's updateSwitch with 7, 0 and
 * the binding; a non-number value throws at the cast.
 */
package app.chat3

import app.binding.SettingsSwitchBinding
import app.speech.PrivacySettingsFragment

class ActionResultHandler(private val host: PrivacySettingsFragment, private val binding: SettingsSwitchBinding) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val resultCode = (value as Number).toInt()
        if (resultCode != -1) return
        host.updateSwitch(7, 0, binding)
    }
}
