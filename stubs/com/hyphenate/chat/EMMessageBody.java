// Stand-in for the Easemob IM SDK's com.hyphenate.chat.EMMessageBody (see EMClient).
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
