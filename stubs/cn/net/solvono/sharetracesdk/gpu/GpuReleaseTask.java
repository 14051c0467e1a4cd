// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.gpu;

import android.app.Activity;

/** Removes the GL probe from the given activity; the stand-in added none. */
public class GpuReleaseTask implements Runnable {
    public GpuReleaseTask(GpuInfoCollector collector, Activity activity) {
    }

    @Override
    public void run() {
    }
}
