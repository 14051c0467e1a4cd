/*
 * Shows iconSix when any album in the list is marked isOneself; it never hides it again.
 */
package app.chat3

import android.view.View
import app.binding.HomeBinding
import app.model.Album

class OneselfVisibilityHandler(private val binding: HomeBinding) : (List<Album>) -> Unit {
	override fun invoke(albums: List<Album>) {
		for (album in albums) {
			if (album.isOneself) {
				binding.iconSix.visibility = View.VISIBLE
			}
		}
	}
}
