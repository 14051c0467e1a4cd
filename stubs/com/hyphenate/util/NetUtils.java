// Stands in for the Easemob IM SDK's com.hyphenate.util.NetUtils: the served class (hyphenate-chat 3.9.2)
// lacks the stack map frames the JVM verifier needs, so it can't load off Android. Same members, read from
// the ConnectivityManager.
package com.hyphenate.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtils {

    public enum Types { NONE, WIFI, MOBILE, ETHERNET, OTHERS }

    private static NetworkInfo active(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    public static boolean hasNetwork(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static Types getNetworkTypes(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) return Types.NONE;
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI: return Types.WIFI;
            case ConnectivityManager.TYPE_MOBILE: return Types.MOBILE;
            case ConnectivityManager.TYPE_ETHERNET: return Types.ETHERNET;
            default: return Types.OTHERS;
        }
    }

    public static boolean hasDataConnection(Context context) { return hasNetwork(context); }

    public static boolean isWifiConnection(Context context) { return getNetworkTypes(context) == Types.WIFI; }

    public static boolean isWifiConnected(Context context) { return isWifiConnection(context); }

    public static boolean isMobileConnection(Context context) { return getNetworkTypes(context) == Types.MOBILE; }

    public static boolean isMobileConnected(Context context) { return isMobileConnection(context); }

    public static boolean isEthernetConnection(Context context) { return getNetworkTypes(context) == Types.ETHERNET; }

    public static boolean isEthernetConnected(Context context) { return isEthernetConnection(context); }

    public static boolean isOthersConnected(Context context) { return getNetworkTypes(context) == Types.OTHERS; }

    public static String getWiFiSSID(Context context) { return ""; }

    public static int getUploadBufSize(Context context) { return isWifiConnection(context) ? 102400 : 8192; }

    public static int getDownloadBufSize(Context context) { return isWifiConnection(context) ? 102400 : 8192; }

    public static String getNetworkType(Context context) {
        Types type = getNetworkTypes(context);
        return type == Types.NONE ? "none" : type.name().toLowerCase();
    }
}
