/*
 * Writes each received string straight into the banner binding's name text.
 */
package app.chat3

import app.binding.BannerBinding3

class NameTextSetter(private val binding: BannerBinding3) : (String) -> Unit {
    override fun invoke(p1: String) {
        binding.nameText.text = p1
    }

}
