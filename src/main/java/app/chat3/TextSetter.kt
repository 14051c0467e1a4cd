package app.chat3

import app.binding.FormScrollBinding
import fa.l_2
import ga.k_2

internal class TextSetter(private val binding: FormScrollBinding) : k_2(1), l_2<String?, Unit> {
    override fun invoke(s: String?) {
        // A null value clears the field, since TextView shows null text as empty.
        binding.passwordInput.setText(s)
    }
}
