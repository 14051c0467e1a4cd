/*
 * Passes each received string to setImage on the binding's imageView2.
 */
package app.chat3

import app.binding.ContentMainBinding

class ImageSetter(
    private val binding: ContentMainBinding
) : (String) -> Unit {
    override fun invoke(s: String) {
        this.binding.imageView2.setImage(s)
    }
}
