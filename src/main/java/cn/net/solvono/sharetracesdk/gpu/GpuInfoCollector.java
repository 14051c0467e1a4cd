/*
 * Fetches GPU description strings by posting a probe task for the current activity to a shared
 * handler and waiting on a latch for at most one second. It then posts a release task for the same
 * activity. The GpuInfo it returns is built from SdkUtils properties under the keys "glr" and
 * "glv", not from gpuResult, which is cleared first.
 */
package cn.net.solvono.sharetracesdk.gpu;

import android.app.Activity;
import android.util.Log;

import cn.net.solvono.sharetracesdk.core.SdkUtils;
import cn.net.solvono.sharetracesdk.lifecycle.ActivityTracker;
import cn.net.solvono.sharetracesdk.thread.HandlerHolder;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class GpuInfoCollector {

    public static volatile GpuInfoCollector instance = null;

    /**
     * Created once and never replaced here, so once it has counted down, later waits in getGpuInfo
     * return at once.
     */
    public final CountDownLatch gpuReady = new CountDownLatch(1);

    public static GpuInfoCollector getInstance() {
        if (instance == null) {
            synchronized (GpuInfoCollector.class) {
                if (instance == null) {
                    instance = new GpuInfoCollector();
                }
            }
        }
        return instance;
    }

    public GpuResultHolder gpuResult;

    public GpuInfo getGpuInfo() {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        // With no current activity, nothing is posted and the caller gets null.
        if (activity == null) {
            return null;
        }
        try {
            HandlerHolder holder = HandlerHolder.getInstance();
            holder.handler.post(new GpuProbeTask(this, activity));
            // A timeout is not checked, so the method goes on to read properties whether or not
            // the probe finished.
            gpuReady.await(1, TimeUnit.SECONDS);
        } catch (Exception e) {
            Log.e("ShareTraceSDK", "get gpu info error. msg=" + e.getMessage());
        }
        HandlerHolder holder = HandlerHolder.getInstance();
        // Posted after both a timeout and a caught exception, so the release still follows the
        // probe.
        holder.handler.post(new GpuReleaseTask(this, activity));

        gpuResult = null;
        return new GpuInfo(SdkUtils.getProperty("glr"), SdkUtils.getProperty("glv"));
    }

}
