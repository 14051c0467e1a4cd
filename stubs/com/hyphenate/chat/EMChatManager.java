// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMChatManager (see EMClient): keeps the
// app's message listeners and hands them the messages that the help-desk server pushes.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class EMChatManager {
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Executor receiver = Executors.newSingleThreadExecutor();

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /** Messages from the server (an agent's answers), handed to each listener in turn on the SDK's own thread. */
    public void receiveMessages(List<EMMessage> messages) {
        receiver.execute(() -> {
            for (EMMessageListener listener : listeners) listener.onMessageReceived(messages);
        });
    }
}
