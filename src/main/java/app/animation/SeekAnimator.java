/*
 * Wraps a ValueAnimator running from one float to another whose UpdateListener hands each frame to
 * the given seek-bar host; starting it is left to callers.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar$a;

@TargetApi(11)
public final class SeekAnimator extends AnimationHost {
    public final ValueAnimator animator;

    public SeekAnimator(float from, float to, DiscreteSeekBar$a seekHost) {
        this.animator = ValueAnimator.ofFloat(from, to);
        this.animator.addUpdateListener(new UpdateListener(seekHost));
    }
}
