// Stand-in for the Easemob help-desk SDK's com.hyphenate.chat.ChatManager (the help-desk SDK is not
// served here). No help-desk server is reachable: a message sent while signed in is kept in this
// manager's list of sent messages and reported as sent; without a sign-in it is refused.
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChatManager {
    private final List<Message> sentMessages = Collections.synchronizedList(new ArrayList<>());

    public void sendMessage(Message message, Callback callback) {
        if (message == null) {
            if (callback != null) callback.onError(2, "message is null");
            return;
        }
        if (!ChatClient.getInstance().isLoggedInBefore()) {
            message.setStatus(Message.Status.FAIL);
            if (callback != null) callback.onError(201, "not logged in");
            return;
        }
        message.setFrom(ChatClient.getInstance().currentUserName());
        message.setStatus(Message.Status.SUCCESS);
        sentMessages.add(message);
        if (callback != null) {
            callback.onProgress(100, null);
            callback.onSuccess();
        }
    }

    /** The messages sent so far, oldest first. */
    public List<Message> getSentMessages() {
        synchronized (sentMessages) {
            return new ArrayList<>(sentMessages);
        }
    }
}
