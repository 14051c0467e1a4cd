// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk;

/** The parameters an install link carried ("k1=v1&k2=v2") and the channel it came from. */
public class AppData {
    private final String paramsData;
    private final String channel;

    public AppData(String paramsData, String channel) {
        this.paramsData = paramsData;
        this.channel = channel;
    }

    public String getParamsData() {
        return paramsData;
    }

    public String getChannel() {
        return channel;
    }
}
