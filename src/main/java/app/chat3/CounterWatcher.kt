/*
 * Shows the edited text's length as "n/20" in the hint label; only afterTextChanged does any work.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.EditFieldBinding

class CounterWatcher(
    private val binding: EditFieldBinding
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // 无需处理
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 无需处理
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as 0. For example, 7 characters show "7/20". Nothing here stops
        // input past 20.
        val length = s?.length ?: 0
        binding.hintText.text = "$length/20"
    }
}
