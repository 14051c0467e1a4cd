/*
 * When the animation ends, removes the given image view from the header layout, so the view stays
 * on screen until then.
 */
package app.chat3

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import app.binding.BaseEditBinding
import app.widget.NetworkImageView

class ViewRemovingAnimatorListener(private val binding: BaseEditBinding, private val view: NetworkImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        binding.headerLayout.removeView(view)
    }
}
