/*
 * A Material corner treatment that draws each corner as one straight diagonal line.
 */
package app.shape;

import com.google.android.material.shape.*;

public final class ArcShape extends CornerTreatment {
    public final float offsetLimit;

    public ArcShape() {
        super();
        this.offsetLimit = -1.0f;
    }

    @Override
    public void getCornerPath(float f2, float f3, ShapePath cornerPath) {
        cornerPath.reset(0.0f, f3 * f2, 180.0f, 90.0f);
        double d2 = Math.sin(Math.toRadians(90.0f));
        double d3 = f3;
        double d4 = f2;
        // sin(90°) is 1 and sin(0°) is 0, so the line runs from (0, f3·f2) to (f3·f2, 0); for
        // example, f2 = 8 and f3 = 0.5 goes from (0, 4) to (4, 0).
        cornerPath.lineTo((float)(d2 * d3 * d4), (float)(Math.sin(Math.toRadians(0.0f)) * d3 * d4));
    }
}
