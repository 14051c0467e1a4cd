/*
 * A Material corner size that returns the same fixed value whatever the shape's bounds, and
 * compares equal only to instances with the same float.
 */
package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class AbsoluteCornerSize
implements CornerSize {
    public final float size;

    public AbsoluteCornerSize(float f2) {
        this.size = f2;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // The bounds are ignored: a size of 8 gives 8 for a small rectangle and a large one alike.
        return this.size;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof AbsoluteCornerSize) {
            object = (AbsoluteCornerSize)object;
            return this.size == ((AbsoluteCornerSize)object).size;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the boxed float the same way the equality check compares the size.
        return Arrays.hashCode(new Object[]{Float.valueOf(this.size)});
    }
}
