// Stand-in for the ShareTrace SDK (cn.net.solvono.sharetracesdk), which no registry serves.
package cn.net.solvono.sharetracesdk.report;

/** Told how a report to the ShareTrace server went. */
public interface ReportCallback {
}
