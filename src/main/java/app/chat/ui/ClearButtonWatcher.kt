/*
 * Shows the action icon while the watched text has content and hides it (GONE) when the text is
 * empty or null, recomputed after every change.
 */
package app.chat.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.binding.InputBarBinding

class ClearButtonWatcher(private val binding: InputBarBinding) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        binding.actionIcon.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
