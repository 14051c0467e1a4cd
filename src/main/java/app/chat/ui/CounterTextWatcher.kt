/*
 * Updates the count label after each edit to show the current text length against 140, e.g.
 * "12/140".
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import app.binding.ChatInputBaseBinding

class CounterTextWatcher(val binding: ChatInputBaseBinding) : TextWatcher {
    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(editable: Editable?) {
        // 本次输入的字符个数
        val counter = editable?.length ?: 0
        binding.countText.run {
            // Only counts; nothing here stops input past 140.
            this.text = "$counter/140"
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
}
