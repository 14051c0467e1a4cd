package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.DialogBinding
import app.speech.PhoneBindFragment

/**
 * Watches the phone number field of PhoneBindFragment: the confirm button is enabled only with an
 * 11-digit number and a 4-digit code (as ContactInputWatcher does for the code field).
 */
class PhoneTextWatcher(
    private val binding: DialogBinding,
    private val fragment: PhoneBindFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        binding.confirmButton.isEnabled =
            binding.titleInput.text.length == 11 && binding.messageInput.text.length == 4
    }
}
