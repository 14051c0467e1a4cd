/*
 * Removes the given image view from the toolbar's root layout once the animation it listens to
 * ends, so the view stays in place for the whole animation.
 */
package app.chat3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.binding.ToolbarLayoutBinding
import app.widget.NetworkImageView

class RemoveViewOnEnd(val parentLayout: ToolbarLayoutBinding, val childView: NetworkImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        parentLayout.rootLayout.removeView(childView)
    }
}
