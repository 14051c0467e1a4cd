package app.chat3

import android.graphics.drawable.Drawable
import androidx.vectordrawable.graphics.drawable.Animatable2Compat

class AvatarLoadListener(private val fragment: GiftAnimationFragment) : Animatable2Compat.AnimationCallback() {

    /**
     * The end of the gift animation (or a failed one) does not halt playback. It moves on to the
     * next item.
     */
    override fun onAnimationEnd(drawable: Drawable?) {
        fragment.playNextOnUiThread()
    }
}
