/*
 * Enables the form's button only when the second field has at least 2 characters and the first has
 * at least 18. The check runs after each edit of the field this watcher is attached to.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.ButtonEditTextsBinding
import app.speech.FormFragment
import app.ui2.binding

internal class FormTextWatcher(private val binding: ButtonEditTextsBinding, private val owner: FormFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // No-op: required by TextWatcher
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // No-op: required by TextWatcher
    }

    override fun afterTextChanged(s: Editable?) {
        val nextCodeButton = binding.button

        nextCodeButton.isEnabled = binding.secondEditText.length() > 1 && binding.firstEditText.length() >= 18

        // This step only turns selection on; nothing in this watcher turns it off.
        if (nextCodeButton.isEnabled) {
            (owner.binding as ButtonEditTextsBinding).button.isSelected = true
        }
    }
}
