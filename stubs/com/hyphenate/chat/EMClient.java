// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMClient: the served
// io.hyphenate:hyphenate-chat keeps its chat manager in its native library, which does not load on
// a desktop JVM, so these EM classes replace the served ones (tools/aapt.sh leaves those out) and
// the rest of the served jar (com.hyphenate.util) is used as it is. It is the IM half of the
// help-desk sign-in service (ChatClient): messages its server pushes arrive at the chat manager.
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** The served EMLog asks this; no native SDK is ever started, so it logs to android.util.Log. */
    public boolean isSdkInited() {
        return false;
    }
}
