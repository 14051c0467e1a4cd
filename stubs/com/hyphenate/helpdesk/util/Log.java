// Stand-in for the Easemob help-desk SDK's Log (not served here): hands on to android.util.Log.
package com.hyphenate.helpdesk.util;

public class Log {
    public static void e(String tag, String message) {
        android.util.Log.e(tag, message);
    }
}
