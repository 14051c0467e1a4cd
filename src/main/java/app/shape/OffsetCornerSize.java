/*
 * A Material corner size equal to a base size plus a fixed offset, never below zero. Nested
 * offsets are merged when it is built, so equality and hashing see one base and one total offset.
 */
package app.shape;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class OffsetCornerSize
implements CornerSize {
    public final CornerSize base;
    public final float offset;

    public OffsetCornerSize(float f2, CornerSize c2) {
        // Flatten nested offsets into a single base size plus the summed offset.
        while (c2 instanceof OffsetCornerSize) {
            // Example: an offset of 2 wrapping an offset of 3 on a base becomes that base with
            // offset 5.
            f2 += ((OffsetCornerSize)c2).offset;
            c2 = ((OffsetCornerSize)c2).base;
        }
        this.base = c2;
        this.offset = f2;
    }

    @Override
    public float getCornerSize(RectF rectF) {
        // The result is clamped at zero; a base of 4 with an offset of -6 gives 0, not -2.
        return Math.max(0.0f, this.base.getCornerSize(rectF) + this.offset);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof OffsetCornerSize) {
            OffsetCornerSize other = (OffsetCornerSize)object;
            // Because nesting was flattened, nested and flat forms with the same base and total
            // offset compare equal.
            return !(!this.base.equals(other.base) || this.offset != other.offset);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.base, Float.valueOf(this.offset)});
    }
}
