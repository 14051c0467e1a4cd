/*
 * Gates a button on two text fields after every edit: it is enabled only when the second field
 * holds at least 2 characters and the first at least 18, so a 17-character first field keeps it
 * disabled. Once it is enabled, the button in the owner's binding, cast to ButtonEditTextsBinding,
 * is also marked selected.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.ButtonEditTextsBinding
import app.speech.VerifyFragment
import app.ui2.binding

class AliveTextWatcher(val ab: ButtonEditTextsBinding, val owner: VerifyFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        ab.button.isEnabled = ab.secondEditText.length() > 1 && ab.firstEditText.length() >= 18
        val vButton = ab.button
        if (vButton.isEnabled) {
            if (vButton.isEnabled) {
                (owner.binding as ButtonEditTextsBinding).button.isSelected = true
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
