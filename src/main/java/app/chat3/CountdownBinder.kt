package app.chat3

import app.speech.LogoutFragment
import app.binding.ScrollFormBinding

class CountdownBinder<T>(
    private val binding: ScrollFormBinding,
    private val context: LogoutFragment
) : b9.b_2<Any?> {
    override fun accept(item: Any?) {
        val counter = item as Number
        binding.hintText.apply {
            setTextColor(androidx.appcompat.widget.v_2.b(this@CountdownBinder.context.requireContext()))
            isEnabled = false
            text = "${60 - counter.toLong()}s"
        }
    }
}
