package app.screen;

/**
 * What hosts a screen; app.release.CallbackAdapter holds one.
 */
public interface ScreenHost {
}
