/*
 * Animator listener that removes the given image view from the card's root layout once the
 * animation ends.
 */
package app.chat3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.binding.ExpandableCardBinding
import app.widget.NetworkImageView

class RemoveViewOnAnimEnd(
    private val binding: ExpandableCardBinding,
    private val view: NetworkImageView
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val rootLayout = binding.rootLayout
        rootLayout.removeView(view)
    }
}
