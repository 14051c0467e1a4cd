/*
 * Forwards each frame of a float animation to a seek bar: the animated value is unboxed and passed
 * to setAnimationPosition on the object in the stored host's this$0 field, after casting the host
 * back to DiscreteSeekBar$a.
 */
package app.animation;

import android.animation.ValueAnimator;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar$a;

public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost.SeekHost host;

    public UpdateListener(DiscreteSeekBar$a seekHost) {
        this.host = seekHost;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((DiscreteSeekBar$a) this.host).this$0.setAnimationPosition(floatValue);
    }
}
