/*
 * Shows a live character count for a report form field, rewriting the binding's counter label
 * after each edit; the other two callbacks do nothing.
 */
package app.chat3

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import app.binding.ReportFormBindingBase

class CharCountWatcher(
    private val binding: ReportFormBindingBase,
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as 0 and gives "0/100". The 100 is only displayed; nothing here
        // limits input.
        binding.counter.text = "${(s?.length ?: 0)}/100"
    }
}
