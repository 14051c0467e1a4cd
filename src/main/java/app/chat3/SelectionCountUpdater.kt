package app.chat3

import app.binding.ContentMainBinding

/** Shows how many users are on the blacklist; a null list counts as empty. */
class SelectionCountUpdater(private val binding: ContentMainBinding) : (Set<Long>?) -> Unit {
    override fun invoke(list: Set<Long>?) {
        binding.menuItem5.text = (list?.size ?: 0).toString()
    }
}
