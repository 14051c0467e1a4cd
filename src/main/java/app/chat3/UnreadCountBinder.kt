package app.chat3

import app.binding.ContentMainBinding

/** Shows the mutual-follow count of the Me tab; null shows as "0". */
class UnreadCountBinder(private val binding: ContentMainBinding) : (Int?) -> Unit {
    override fun invoke(count: Int?) {
        binding.menuItem1.text = (count ?: 0).toString()
    }
}
