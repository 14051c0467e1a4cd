/*
 * Shows a 60-second countdown on the footer text, disabling the text and giving it the divider
 * color on each tick.
 */
package app.chat3

import app.binding.FormBaseBinding
import io.reactivex.rxjava3.functions.Consumer
import com.bs.chat.R

class CountdownConsumer(
    private val binding: FormBaseBinding,
    private val fragment: PhoneLoginFragment,
) : Consumer<Any> {

    override fun accept(v: Any) {
        val elapsed = (v as Number).toLong()
        binding.apply {
            footerText.setTextColor(fragment.requireActivity().getColor(R.color.divider))
            footerText.isEnabled = false
            // An elapsed value of 15 shows 45s.
            val timeLeft = "${60 - elapsed}s"
            footerText.text = timeLeft
        }
    }
}
