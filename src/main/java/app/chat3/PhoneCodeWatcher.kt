/*
 * Recomputes on each edit whether saving is allowed: the phone input must have exactly 11
 * characters, the code field must not be empty and errorText must be selected. All three are read
 * from the binding, not from the edited text.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.ScrollFormBinding

class PhoneCodeWatcher(private val binding: ScrollFormBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        val errorText = binding.errorText
        val phoneValid = binding.phoneInput.text.length == 11
        binding.saveButton.isEnabled = phoneValid && binding.etCode.text.isNotEmpty() && errorText.isSelected
    }
}
