// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.gpu;

import android.app.Activity;

/** Probes the GL renderer on the given activity; the stand-in probes nothing and lets the collector go on. */
public class GpuProbeTask implements Runnable {
    private final GpuInfoCollector collector;

    public GpuProbeTask(GpuInfoCollector collector, Activity activity) {
        this.collector = collector;
    }

    @Override
    public void run() {
        collector.gpuReady.countDown();
    }
}
