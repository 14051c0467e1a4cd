/*
 * Watches the phone-login fields and, after every edit, recomputes the form state from both
 * fields. Submit is enabled only for an 11-character username together with a 4-character confirm
 * code, and the footer text is enabled and turned black only for an 11-character username,
 * otherwise it gets the hint color.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.FormBaseBinding
import com.bs.chat.R

class PhoneInputWatcher(
    private val binding: FormBaseBinding,
    private val fragment: PhoneLoginFragment
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Ignores s and rereads both fields, so the result is the same whichever field changed.
     */
    override fun afterTextChanged(s: Editable?) {
        val length: Boolean = binding.usernameEdit.text.length == 11
        val codeComplete = binding.confirmEdit.text.length == 4
        // Example: an 11-character username with a 3-character code leaves submit disabled, while
        // the footer is enabled and black.
        binding.submitButton.isEnabled = length && codeComplete
        val length2: Boolean = binding.usernameEdit.text.length == 11
        binding.footerText.isEnabled = length2
        if (binding.usernameEdit.text.length == 11) {
            binding.footerText.setTextColor(
                fragment.requireActivity().getColor(R.color.black)
            )
        } else {
            binding.footerText.setTextColor(
                fragment.requireActivity().getColor(R.color.text_hint)
            )
        }
    }
}
