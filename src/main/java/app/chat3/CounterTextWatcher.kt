/*
 * Shows the edited text's length as a count out of 100 in labelSecond after each change, e.g. 37
 * characters gives "37/100" and null text gives "0/100".
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.EditListBinding

class CounterTextWatcher(private val binding: EditListBinding) : TextWatcher {
    
    override fun afterTextChanged(editable: Editable?) {
        binding.labelSecond.setText(when (editable) {
            null -> "0"
            else -> editable.length
        }.toString() + "/100")
    }
    
    /**
     * TextWatcher requires these two callbacks, but they do nothing here.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, position: Int, sequence: Int, limit: Int) {
    }
    
    override fun onTextChanged(charSequence: CharSequence?, position: Int, sequence: Int, length: Int) {
    }
    
}
