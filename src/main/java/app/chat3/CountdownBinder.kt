/*
 * Turns each countdown tick into the seconds left out of 60, shown in a greyed, disabled hint; for
 * example, tick 15 shows "45s".
 */
package app.chat3

import app.speech.LogoutFragment
import app.binding.ScrollFormBinding

class CountdownBinder<T>(
    private val binding: ScrollFormBinding,
    private val context: LogoutFragment
) : io.reactivex.rxjava3.functions.Consumer<Any> {
    override fun accept(item: Any) {
        val counter = item as Number
        binding.hintText.apply {
            setTextColor(androidx.core.content.ContextCompat.getColor(this@CountdownBinder.context.requireContext(), com.bs.chat.R.color.text_hint))
            isEnabled = false
            text = "${60 - counter.toLong()}s"
        }
    }
}
