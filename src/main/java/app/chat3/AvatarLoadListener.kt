package app.chat3

import android.graphics.drawable.Drawable
import app.image.ImageLoadListener

class AvatarLoadListener(private val fragment: GiftAnimationFragment) : ImageLoadListener() {

    /**
     * A failed avatar load does not halt playback. It moves on to the next item.
     */
    override fun onLoadError(drawable: Drawable?) {
        fragment.playNextOnUiThread()
    }
}
