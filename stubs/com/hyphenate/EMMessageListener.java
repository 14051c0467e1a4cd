// Stand-in for the Easemob IM SDK's com.hyphenate.EMMessageListener: the served
// io.hyphenate:hyphenate-chat needs its native library, which does not load on a desktop JVM
// (see EMClient). Only the member the app implements.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
