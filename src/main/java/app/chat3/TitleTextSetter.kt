/*
 * Sets each received string as the text of the binding's labelOne.
 */
package app.chat3

import app.binding.ContentMainBinding

class TitleTextSetter(
    private val binding: ContentMainBinding
) : (String) -> Unit {
    override fun invoke(s: String) {
        this.binding.labelOne.setText(s)
    }
}
