// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMVoiceMessageBody (see EMClient): a voice
// note on the server and its length in seconds.
package com.hyphenate.chat;

public class EMVoiceMessageBody extends EMMessageBody {
    private final String remoteUrl;
    private final int length;

    public EMVoiceMessageBody(String remoteUrl, int length) {
        this.remoteUrl = remoteUrl;
        this.length = length;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public int getLength() {
        return length;
    }
}
