/*
 * Shows the received string as the banner binding's title text.
 */
package app.chat3

import app.binding.BannerBinding3

class TitleBinder(
    private val binding: BannerBinding3
) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val title = item as String
        binding.titleText.text = title
    }
}
