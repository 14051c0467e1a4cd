/*
 * Watches the dialog's text inputs and decides whether the confirm button is enabled and selected,
 * judged by the lengths of the title and message inputs.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.DialogBinding

class ContactInputWatcher(
    private val binding: DialogBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Enabled only at exactly 11 characters in the title input and exactly 4 in the message
        // input, so 10 and 4 leaves it disabled.
        binding.confirmButton.isEnabled =
            binding.titleInput.text.length == 11 && binding.messageInput.text.length == 4
        // Selection is only ever set here, never cleared, and needs both the edited text and the
        // title input to be non-empty.
        if (!(s == null || s.isEmpty()) && !binding.titleInput.text.isNullOrEmpty()) {
            binding.confirmButton.isSelected = true
        }
    }
}
