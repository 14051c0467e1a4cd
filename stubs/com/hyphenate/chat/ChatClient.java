// Stand-in for the Easemob help-desk SDK's com.hyphenate.chat.ChatClient (the help-desk SDK is not
// served here). It is a chat SDK's sign-in service: a plain stand-in that lets the code run. It keeps
// the options given to init, signs in and out locally (no help-desk server is reachable) and hands
// sent messages to its ChatManager, which keeps them.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();

    private final ChatManager chatManager = new ChatManager();
    private Context context;
    private Options options;
    private String currentUser;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    /** Keeps the application context and the options; nothing is sent anywhere. */
    public synchronized boolean init(Context context, Options options) {
        this.context = context == null ? null : context.getApplicationContext();
        this.options = options;
        return true;
    }

    public synchronized boolean isLoggedInBefore() {
        return currentUser != null;
    }

    synchronized String currentUserName() {
        return currentUser;
    }

    /** Signs in locally: a non-empty user name is accepted, an empty one is refused. */
    public void login(String username, String password, Callback callback) {
        boolean ok;
        synchronized (this) {
            ok = username != null && !username.isEmpty();
            if (ok) currentUser = username;
        }
        if (callback == null) return;
        if (ok) callback.onSuccess();
        else callback.onError(1, "user name is empty");
    }

    public void logout(boolean unbindToken, Callback callback) {
        synchronized (this) {
            currentUser = null;
        }
        if (callback != null) callback.onSuccess();
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    /** The options the app sets before init. */
    public static class Options {
        private String appkey;
        private String tenantId;
        private boolean consoleLog;

        public Options setAppkey(String appkey) {
            this.appkey = appkey;
            return this;
        }

        public Options setTenantId(String tenantId) {
            this.tenantId = tenantId;
            return this;
        }

        public Options setConsoleLog(boolean consoleLog) {
            this.consoleLog = consoleLog;
            return this;
        }
    }
}
