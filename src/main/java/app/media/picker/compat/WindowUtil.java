package app.media.picker.compat;

import android.os.Build;
import android.view.WindowManager;

/** Window helpers of the picker's full-screen dialogs. */
public final class WindowUtil {
    private WindowUtil() {
    }

    /** Lets the window draw into the display cutout on the short edges (API 28 and up). */
    public static void applyCutoutMode(WindowManager.LayoutParams params) {
        if (Build.VERSION.SDK_INT >= 28) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
    }
}
