/*
 * Puts a nullable string into the binding's editText; null clears the field.
 */
package app.chat3

import app.binding.InputBarBinding3

class TitleTextBinder(private val binding: InputBarBinding3) : (String?) -> Unit {
    override fun invoke(item: String?) {
        binding.editText.setText(item)
    }
}
