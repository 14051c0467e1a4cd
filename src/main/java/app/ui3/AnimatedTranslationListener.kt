/*
 * On each animator frame, moves two text views by the animated value times the owner's
 * slideDistance: the upper one rises out and the lower one rises in.
 */
package app.ui3

import android.animation.ValueAnimator
import android.widget.TextView
import app.widget.FooterWidget
import kotlin.jvm.internal.Ref

class AnimatedTranslationListener(
    val owner: FooterWidget,
    val upView: Ref.ObjectRef<TextView?>,
    val downView: Ref.ObjectRef<TextView?>
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val elapsed: Float = valueAnimator.getAnimatedValue() as Float
        // With slideDistance 100 and value 0.25, upView sits at -25 and downView at 75.
        val moved = elapsed * owner.slideDistance
        if (upView.element != null) upView.element!!.setTranslationY(-moved)
        if (downView.element != null) downView.element!!.setTranslationY(owner.slideDistance - moved)
    }
}
