// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMMessage (see EMClient): a received
// message and its body.
package com.hyphenate.chat;

public class EMMessage {
    private final EMMessageBody body;

    public EMMessage(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }
}
