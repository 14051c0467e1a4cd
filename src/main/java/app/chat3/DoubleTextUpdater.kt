/*
 * Writes the received Double into the title text; a null value shows as "null".
 */
package app.chat3

import app.binding.MainListBinding

class DoubleTextUpdater(private val binding: MainListBinding) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val number = value as Double?
        val targetView = binding.titleText
        targetView.setText(number.toString())
    }
}
