/*
 * Uncaught-exception handler that hands the application object to CrashReporter.report; the
 * failing thread and throwable are not passed on.
 */
package app.chat;

import android.app.Application;

import app.util.CrashReporter;

import com.blankj.utilcode.util.Utils;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * A single shared instance, built when the class loads.
     */
    public static final CrashHandler INSTANCE = new CrashHandler();

    private final Map<String, String> infos = new HashMap<>();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.CHINA);

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Application it = Utils.getApp();
        CrashReporter.report(it);
    }
}
