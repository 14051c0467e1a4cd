/*
 * Checks the switch only when the value is exactly 1; null or any other value unchecks it.
 */
package app.chat3

import app.binding.AbstractSwitchBinding

class SwitchCheckedListener(private val binding: AbstractSwitchBinding) : (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        binding.switch1.isChecked = p1 == 1
    }

}
