package app.chat3

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.GiftAnimationBinding

class ImageLoadCallback(
	private val loader: GiftAnimationFragment,
	private val binding: GiftAnimationBinding,
) : t2.g_2<Drawable> {
	override fun a(resource: Drawable) {
		binding.contentIcon.visibility = View.VISIBLE
		if (resource is a2.m_2) {
			resource.g = 1
			val listener = AvatarLoadListener(loader)
			// k may be null, so create the list before adding the listener.
			if (resource.k == null) {
				resource.k = ArrayList()
			}
			resource.k.add(listener)
		}
	}
	
	override fun b(error: d2.r_2?) {
		// A failed load moves on to the next item.
		loader.playNextOnUiThread()
	}
}
