/*
 * Shows a 60-second countdown on a disabled, recoloured text, updated from each elapsed-seconds
 * value.
 */
package app.chat3

import app.binding.DialogBinding
import app.speech.PhoneBindFragment
import io.reactivex.rxjava3.functions.Consumer

class CountdownConsumer2(private val binding: DialogBinding, private val fragment: PhoneBindFragment) : Consumer<Long> {
    override fun accept(value: Long) {
        val secondsElapsed = value
        val textView = binding.countText
        textView.setTextColor(fragment.requireActivity().getColor(2131099732))
        textView.isEnabled = false
        // An elapsed value of 15 shows "45s"; values above 60 give negative numbers.
        textView.text = "${60 - secondsElapsed}s"
    }
}
