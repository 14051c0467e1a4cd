/*
 * Removes the given image view from the binding's container once the animation it listens to ends.
 * Because a cancelled animator also reports its end, cancelling removes the view too.
 */
package app.chat3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.binding.MainContentBinding
import app.widget.NetworkImageView

internal class RemoveViewOnAnimationEnd2(private val binding: MainContentBinding, private val child: NetworkImageView) :
    AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation:Animator) {
        binding.containerLayout.removeView(child)
    }

}
