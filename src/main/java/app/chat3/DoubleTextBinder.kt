/*
 * Writes a nullable Double into menuItem2's text, so null shows as null.
 */
package app.chat3

import app.binding.ContentMainBinding

class DoubleTextBinder(private val binding: ContentMainBinding) : (Double?) -> Unit {
    override fun invoke(d: Double?) {
        binding.menuItem2.text = d.toString()
    }
}
