/*
 * When an animation ends, removes the given NetworkImageView from footerLayout so it does not stay
 * in the layout.
 */
package app.chat3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.binding.HomeBinding
import app.widget.NetworkImageView

class RemoveViewOnAnimationEnd(private val binding: HomeBinding, private val view: NetworkImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.footerLayout.removeView(view)
    }
    
}
