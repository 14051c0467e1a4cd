/*
 * Static helpers for window-related UI: the real display width, a white status bar with dark
 * icons, and a toast. On API 23 and above, setLightStatusBar applies a vendor-specific dark-icon
 * flag through reflection when the system build properties show that vendor's interface. It then
 * sets the standard light status bar flag in every case.
 */
package app.media.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Properties;

/* screen size, light status bar and toast helpers
* */
public final class WindowUtils
{
    public static int getScreenWidth(Context context)
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // -1 signals that the window service was not available, so callers must treat it as having
        // no width.
        if (windowManager == null)
        {
            return -1;
        }
        Point point = new Point();
        // The real size includes the system bars, so this is the full display width in the current
        // orientation.
        windowManager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static void setLightStatusBar(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            activity.getWindow().setStatusBarColor(Color.WHITE);

            if (Build.VERSION.SDK_INT >= 23)
            {
                boolean isMiui = false;
                try
                {
                    Properties prop = new Properties();
                    // Reads the system build.prop file; a read failure is treated as a device
                    // without the vendor interface.
                    prop.load(new FileInputStream(new File(Environment.getRootDirectory(),
                            "build.prop")));

                    // Any one of the three properties is enough to take the vendor path.
                    if (prop.getProperty("ro.miui.ui.version.code", null) != null
                            || prop.getProperty("ro.miui.ui.version.name", null) != null
                            || prop.getProperty("ro.miui.internal.storage", null) != null)
                    {
                        isMiui = true;
                    }
                }
                catch (IOException e)
                {
                    isMiui = false;
                }

                if (isMiui)
                {
                    Class clazz = activity.getWindow().getClass();
                    try
                    {
                        Class<?>[] paramTypes = {int.class, int.class};
                        int darkModeFlag = 0;
                        // The flag and the setExtraFlags method exist only on that vendor's
                        // builds, so both are looked up by reflection, and passing the flag as
                        // both value and mask turns it on. Any failure is printed and ignored, and
                        // the standard flag below is still applied.
                        Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                        Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                        darkModeFlag = field.getInt(layoutParams);
                        Method setExtraFlags = clazz.getMethod("setExtraFlags", paramTypes);
                        setExtraFlags.invoke(activity.getWindow(), darkModeFlag, darkModeFlag);
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
                View decorView = activity.getWindow().getDecorView();
                int oldVisibility = decorView.getSystemUiVisibility();
                // OR-ing keeps the flags already set on the decor view and adds only the light
                // status bar flag, which draws dark icons.
                int newVisibility = oldVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                decorView.setSystemUiVisibility(newVisibility);
            }
        }
    }

    public static void showToast(Context context, String message, boolean longDuration)
    {
        // The boolean picks between the platform's long and short toast durations.
        Toast.makeText(context, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

}
