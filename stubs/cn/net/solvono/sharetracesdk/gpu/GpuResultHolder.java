// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.gpu;

/** What one GL probe found; GpuInfoCollector drops it after each probe. */
public class GpuResultHolder {
}
