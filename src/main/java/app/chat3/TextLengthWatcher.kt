/*
 * Shows the current text length as "n/100" in tvCount after each edit; the other two callbacks do
 * nothing.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.ReportBaseBinding

/**
 * 输入框字符计数
 */
internal class TextLengthWatcher(
    private val binding: ReportBaseBinding
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    override fun afterTextChanged(
        s: Editable?
    ) {
        // A null Editable counts as 0, and 37 characters show "37/100". Nothing here limits the
        // input.
        val length = s?.length ?: 0
        binding.tvCount.text = "$length/100"
    }
}
