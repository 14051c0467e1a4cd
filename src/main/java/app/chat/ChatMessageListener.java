/*
 * Turns each incoming batch of text, image and voice messages into Conversation records from the
 * fixed sender 10001 to the current user, then stores them. After a notification sound, each
 * message body is matched by type and other body types are skipped. The built records go to
 * DatabaseHelper in one insert, followed by one conversation update.
 */
package app.chat;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;

import app.chat2.DatabaseHelper;
import app.model.ChatAttachment;
import app.model.Conversation;
import app.model.UserSession;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ChatMessageListener implements EMMessageListener {
    @Override
    public void onMessageReceived(List<EMMessage> list) {
        SoundPlayer.INSTANCE.play(1, 0);
        long now = System.currentTimeMillis();
        List<Conversation> receivedList = new ArrayList<>();
        // index counts every message in the batch, skipped ones included, so now + index gives
        // each record a distinct value: three messages at now 5000 get 5000, 5001 and 5002, and a
        // skipped middle one leaves a gap.
        int index = -1;
        for (EMMessage message : list) {
            index++;
            Conversation conversation = null;
            EMMessageBody body = message.getBody();
            if (body instanceof EMTextMessageBody) {
                String text = ((EMTextMessageBody) body).getMessage();
                Conversation.Sender sender = new Conversation.Sender(10001L, null, null);
                long currentUserId = UserSession.getId();
                // R.string.official_servicer
                String string = Utils.getApp().getString(2131952360);
                // The fourth argument marks the kind of content: 0 here for text, with an empty
                // attachment and the body carried in the text argument.
                conversation = new Conversation(0L, now + index, 0L, 0, now, text, new ChatAttachment(), sender, currentUserId, 10001L, string, "http://oss.service.example/images/logo/kefu.png");
            } else {
                if (body instanceof EMImageMessageBody) {
                    EMImageMessageBody emBody = (EMImageMessageBody) body;
                    String remoteUrl = emBody.getRemoteUrl();
                    int width = emBody.getWidth();
                    int height = emBody.getHeight();
                    // For images the remote URL goes in the attachment's second slot and the width
                    // and height in the fourth and fifth; the record uses kind 1 and no text.
                    ChatAttachment attachment = new ChatAttachment("", remoteUrl, 0L, width, height, 0, 0, 0, 0, 0.0d, 0.0d, 0, 0, -1, 0, 0L, "");
                    Conversation.Sender sender = new Conversation.Sender(10001L, null, null);
                    long currentUserId = UserSession.getId();
                    // R.string.official_servicer
                    String string = Utils.getApp().getString(2131952360);
                    conversation = new Conversation(0L, now + index, 0L, 1, now, null, attachment, sender, currentUserId, 10001L, string, "http://oss.service.example/images/logo/kefu.png");
                } else if (body instanceof EMVoiceMessageBody) {
                    EMVoiceMessageBody emBody = (EMVoiceMessageBody) body;
                    String audioUrl = emBody.getRemoteUrl();
                    int audioDuration = emBody.getLength();
                    // For voice the remote URL goes in the first slot and the length in the sixth;
                    // the record uses kind 3.
                    ChatAttachment attachment = new ChatAttachment(audioUrl, null, 0L, 0, 0, audioDuration, 0, 0, 0, 0.0d, 0.0d, 0, 0, -1, 0, 0L, "");
                    Conversation.Sender sender = new Conversation.Sender(10001L, null, null);
                    long currentUserId = UserSession.getId();
                    // R.string.official_servicer
                    String string = Utils.getApp().getString(2131952360);
                    conversation = new Conversation(0L, now + index, 0L, 3, now, null, attachment, sender, currentUserId, 10001L, string, "http://oss.service.example/images/logo/kefu.png");
                }
            }
            if (conversation != null) {
                receivedList.add(conversation);
            }
        }
        // An empty or fully skipped batch writes nothing to the database.
        if (!receivedList.isEmpty()) {
            Conversation[] targetHasDeleteArray = {};
            // The zero-length array only supplies the element type, so toArray returns a new array
            // sized to the list.
            targetHasDeleteArray = receivedList.toArray(targetHasDeleteArray);
            // The insert call gets its own copy of the array, while the update call gets the list.
            DatabaseHelper.insert((Conversation[]) Arrays.copyOf(targetHasDeleteArray, targetHasDeleteArray.length));
            DatabaseHelper.updateConversations(receivedList);
        }
    }
}
