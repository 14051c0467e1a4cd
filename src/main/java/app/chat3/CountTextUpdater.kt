/*
 * Writes each received count, as decimal text, into binding's menuItem4 view.
 */
package app.chat3

import app.binding.ContentMainBinding

class CountTextUpdater(private val binding: ContentMainBinding) : (Int) -> Unit {
	override fun invoke(count: Int) {
		binding.menuItem4.text = count.toString()
	}
}
