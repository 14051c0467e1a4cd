// Stand-in for DiscreteSeekBar 1.0.1's marker drawable (seekbardrawable.OutlineShape), which no registry serves.
package seekbardrawable;

import android.graphics.Path;

/** The marker's shape; app.animation.OutlineProvider gives its path as the view's outline. */
public class OutlineShape {
    public final Path path = new Path();
}
