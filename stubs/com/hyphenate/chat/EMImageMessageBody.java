// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMImageMessageBody (see EMClient): an image
// on the server and its size.
package com.hyphenate.chat;

public class EMImageMessageBody extends EMMessageBody {
    private final String remoteUrl;
    private final int width;
    private final int height;

    public EMImageMessageBody(String remoteUrl, int width, int height) {
        this.remoteUrl = remoteUrl;
        this.width = width;
        this.height = height;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
