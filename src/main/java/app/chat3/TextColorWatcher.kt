/*
 * Colors the logout form's hint text by the edited text's length: the main theme color at exactly
 * 11 characters, the hint color otherwise.
 */
package app.chat3

import android.text.Editable
import android.text.TextWatcher
import app.binding.ScrollFormBinding
import app.speech.LogoutFragment

class TextColorWatcher(
    private val binding: ScrollFormBinding,
    private val fragment: LogoutFragment
) : TextWatcher {


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable gives a null length, which is not 11, so the hint color is used; 10 or
        // 12 characters also get the hint color.
        if (s?.length == 11) {
            binding.hintText.setTextColor(
                androidx.core.content.ContextCompat.getColor(fragment.requireContext(), com.bs.chat.R.color.colorMainTheme)
            )
        }else{
            binding.hintText.setTextColor(
                androidx.core.content.ContextCompat.getColor(fragment.requireContext(), com.bs.chat.R.color.text_hint)
            )
        }
    }
}
