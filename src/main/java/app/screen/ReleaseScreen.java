package app.screen;

/**
 * A screen that frees what it holds when it is released; app.release.ReleaseTask runs
 * {@link #release(ReleaseScreen)} for one.
 */
public abstract class ReleaseScreen {
    /** Frees what this screen holds. */
    protected abstract void onRelease();

    public static void release(ReleaseScreen screen) {
        screen.onRelease();
    }
}
