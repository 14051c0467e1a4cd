package t;

/** The app's float outline: a linear step from one value toward another. */
public final class e_2 {
    private e_2() {
    }

    /** (end - start) * fraction + base: with base = start, the value [fraction] of the way from start to end. */
    public static float d(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
