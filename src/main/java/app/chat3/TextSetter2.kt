/*
 * Writes each received string into the bound input field, replacing its current text.
 */
package app.chat3

import app.binding.EditFieldBinding

class TextSetter2(private val binding: EditFieldBinding) : (String) -> Unit {
    override fun invoke(text:String) {
        binding.inputField.setText(text)
    }

}
