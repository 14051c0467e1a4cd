/*
 * Checks switch2 only when the value is exactly 1; null, 0 or any other number unchecks it.
 */
package app.chat3

import app.binding.AbstractSwitchBinding
import kotlin.jvm.functions.Function1 as l_2
import kotlin.jvm.internal.Lambda as k_2

internal class SwitchCheckedListener2(private val binding: AbstractSwitchBinding) : k_2<Unit>(1),
    l_2<Int?, Unit> {
    override fun invoke(integer: Int?) {
        var b = false
        if (integer != null && integer == 1) b = true
        binding.switch2.isChecked = b
    }
}
