/*
 * Shows a running character count for an edited text, out of a fixed total of 50.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.EditTextBinding

class CountWatcher(
    private val binding: EditTextBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as zero, so the hint reads 0/50, and a 12-character text shows
        // 12/50.
        val count = s?.length ?: 0
        binding.hintText.text = "$count/50"
    }
}
