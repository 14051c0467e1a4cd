/*
 * Runnable that, when run, passes its stored event name, parameter map and callback to
 * SdkUtils.report with the fixed tag "cl".
 */
package cn.net.solvono.sharetracesdk.report;

import java.util.Map;

import cn.net.solvono.sharetracesdk.core.SdkUtils;

public class ReportTask implements Runnable {

    public final String eventName;

    public final Map params;

    public final ReportCallback callback;

    public ReportTask(String eventName, Map params, ReportCallback callback) {
        this.eventName = eventName;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            // Any Throwable is caught here, so a reporting failure does not propagate to whichever
            // thread runs this task.
            SdkUtils.report(eventName, params, callback, "cl");
        } catch (Throwable e) {
            final String message = e.getMessage();
        }
    }
}
