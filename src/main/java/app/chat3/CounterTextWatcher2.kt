/*
 * After every edit, shows the input's current length against a fixed 15 in the binding's text
 * view.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.InputBarBinding3

class CounterTextWatcher2(private val binding: InputBarBinding3) : TextWatcher {

    override fun beforeTextChanged(ment: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(ment: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(ment: Editable?) {
        val length = ment?.length ?: 0
        // Only the label is built here: for example, 7 characters reads 7/15 and a null Editable
        // reads 0/15.
        binding.textView.text = "$length/15"
    }
}
