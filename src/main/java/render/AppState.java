package render;

/**
 * The full-screen quad the effects' texture renderer draws: its vertex and texture coordinates,
 * as four 2D points each (triangle strip order).
 */
public final class AppState {
    public static final float[] VERTEX_COORDS = {-1.0F, -1.0F, 1.0F, -1.0F, -1.0F, 1.0F, 1.0F, 1.0F};
    public static final float[] TEXTURE_COORDS = {0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};

    private AppState() {
    }

    /** A texture coordinate mirrored: 0 becomes 1, anything else 0. */
    public static float flip(float coord) {
        return coord == 0.0F ? 1.0F : 0.0F;
    }
}
