// Stand-in for DiscreteSeekBar 1.0.1 (org.adw.library.widgets.discreteseekbar), which no registry serves:
// its anonymous frame listener (DiscreteSeekBar$a) that app.animation.UpdateListener calls.
package org.adw.library.widgets.discreteseekbar;

import app.animation.AnimationHost;

/** Receives the seek animation's frames for the seek bar it belongs to. */
public class DiscreteSeekBar$a implements AnimationHost.SeekHost {
    public final DiscreteSeekBar this$0;

    public DiscreteSeekBar$a(DiscreteSeekBar seekBar) {
        this.this$0 = seekBar;
    }
}
