/*
 * Glide listener for a gift image. On success it shows contentIcon, and for a GIF it registers an
 * AvatarLoadListener on the drawable. On failure it asks the fragment to play the next item right
 * away.
 */
package app.chat3

import android.graphics.drawable.Drawable
import android.view.View
import app.binding.AnimPlayerBaseBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadCallback(
	private val loader: GiftAnimationFragment,
	private val binding: AnimPlayerBaseBinding,
) : RequestListener<Drawable> {
	override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
		binding.contentIcon.visibility = View.VISIBLE
		if (resource is GifDrawable) {
			// Played once; its end moves on to the next gift.
			resource.setLoopCount(1)
			resource.registerAnimationCallback(AvatarLoadListener(loader))
		}
		// Returning false lets Glide still hand the drawable to its target.
		return false
	}

	override fun onLoadFailed(error: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
		// A failed load has no animation end to wait for, so the next play is started here.
		loader.playNextOnUiThread()
		return false
	}
}
