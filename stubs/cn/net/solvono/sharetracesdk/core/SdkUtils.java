// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.net.solvono.sharetracesdk.report.ReportCallback;

/** The SDK's helpers: device properties it collected, and reports to the ShareTrace server. */
public final class SdkUtils {
    private static final Map<String, String> properties = new ConcurrentHashMap<>();

    private SdkUtils() {
    }

    /** A collected device property ("glr" GL renderer, "glv" GL version); "" when none was collected. */
    public static String getProperty(String key) {
        String value = properties.get(key);
        return value == null ? "" : value;
    }

    /** The ShareTrace server is not here: a report goes nowhere and its callback is not called. */
    public static void report(String eventName, Map params, ReportCallback callback, String channel) {
    }
}
