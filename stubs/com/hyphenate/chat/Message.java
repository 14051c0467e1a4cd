// Stand-in for the Easemob help-desk SDK's com.hyphenate.chat.Message (the help-desk SDK is not
// served here): a text, image or voice message to a help-desk service account, as built by the
// SDK's create*SendMessage factories.
package com.hyphenate.chat;

public class Message {
    public enum Type { TXT, IMAGE, VOICE }

    public enum Status { CREATE, SUCCESS, FAIL }

    private final Type type;
    private final String to;
    private final String text;
    private final String localUrl;
    private final boolean sendOriginalImage;
    private final int length;
    private final long msgTime = System.currentTimeMillis();
    private String from;
    private Status status = Status.CREATE;

    private Message(Type type, String to, String text, String localUrl, boolean sendOriginalImage, int length) {
        this.type = type;
        this.to = to;
        this.text = text;
        this.localUrl = localUrl;
        this.sendOriginalImage = sendOriginalImage;
        this.length = length;
    }

    public static Message createTxtSendMessage(String content, String toChatUsername) {
        return new Message(Type.TXT, toChatUsername, content, null, false, 0);
    }

    public static Message createImageSendMessage(String filePath, boolean sendOriginalImage, String toChatUsername) {
        return new Message(Type.IMAGE, toChatUsername, null, filePath, sendOriginalImage, 0);
    }

    public static Message createVoiceSendMessage(String filePath, int timeLength, String toChatUsername) {
        return new Message(Type.VOICE, toChatUsername, null, filePath, false, timeLength);
    }

    void setFrom(String from) { this.from = from; }
    void setStatus(Status status) { this.status = status; }

    @Override
    public String toString() {
        return "Message{" + type + " to=" + to + " from=" + from + " status=" + status
                + (text != null ? " text=" + text : "") + (localUrl != null ? " file=" + localUrl : "")
                + (length > 0 ? " length=" + length : "") + " time=" + msgTime + "}";
    }
}
