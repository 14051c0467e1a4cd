// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.gpu;

/** The GL renderer and version of the device. */
public class GpuInfo {
    public final String renderer;
    public final String version;

    public GpuInfo(String renderer, String version) {
        this.renderer = renderer;
        this.version = version;
    }
}
