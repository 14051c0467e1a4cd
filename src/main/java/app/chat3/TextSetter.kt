/*
 * Puts each received string into the form's password field, and a null value is passed to setText
 * as it is.
 */
package app.chat3

import app.binding.FormScrollBinding
import kotlin.jvm.internal.Lambda

internal class TextSetter(private val binding: FormScrollBinding) : Lambda<Unit>(1), (String?) -> Unit {
    override fun invoke(s: String?) {
        binding.passwordInput.setText(s)
    }
}
