// Stand-in for the Easemob help-desk SDK's CloudCallbackUtils (not served here): the channel by which
// the file-pick screen tells the help-desk chat it is shown and which file (type, path) was picked.
package com.hyphenate.helpdesk.easeui.util;

public class CloudCallbackUtils {
    private static final CloudCallbackUtils INSTANCE = new CloudCallbackUtils();

    /** Whether the pick screen reported itself shown, and the last file it reported. */
    public boolean shown;
    public int lastCode;
    public int lastType;
    public String lastPath;

    public static CloudCallbackUtils newCloudCallbackUtils() {
        return INSTANCE;
    }

    public void notifyShow() {
        shown = true;
    }

    public void notifyUri(int code, int type, String path) {
        lastCode = code;
        lastType = type;
        lastPath = path;
    }
}
