// Stand-in for DiscreteSeekBar 1.0.1 (org.adw.library.widgets.discreteseekbar), which no registry serves.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The seek bar of a layout; the bindings only hold it. */
public class DiscreteSeekBar extends View {

    public DiscreteSeekBar(Context context) {
        super(context);
    }

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float animationPosition;

    /** Moves the thumb to a point of its animation (the seek animator's frames land here). */
    public void setAnimationPosition(float position) {
        animationPosition = position;
        invalidate();
    }
}
