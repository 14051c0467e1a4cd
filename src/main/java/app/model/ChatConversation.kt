/*
 * Models one row of the chat conversation list, covering normal chats, call records and two fixed
 * system entries. The companion factories build the special rows with a zero user and sender id,
 * no unread messages and the current time. setTop and cancelTop change the pin state in place.
 */
package app.model

import app.util.AppUtils


class ChatConversation(val otherId: Long, val otherHead: String,
                            val otherName: String, val userId: Long,
                            val fromId: Long,                     val content: String? = null,
                            val type: Int,                        var unreadCount: Int,
                            val timestamp: Long,                  var attach: ChatAttachment = ChatAttachment(),
                            /**
                             * 1置顶，2['小秘书'、'系统通知']专用
                             */
                            var top: Int = 0) {

    fun setTop() {
        top = 1
    }

    /**
     * Resets to 0 from either 1 or 2, so calling it on a secretary or system row also drops its
     * reserved top value.
     */
    fun cancelTop() {
        top = 0
    }

    /**
     * For type 9 the result comes from the attachment. For example, type 9 with attach.realType 3
     * returns 3, and any other type returns itself.
     */
    fun getRealType(): Int = if (type == 9) attach.realType else type

    /**
     * 通话记录
     */
    fun isCallRecord(): Boolean = type == -1

    /**
     * 小秘书
     */
    fun isSecretary(): Boolean = AppUtils.isSecretary(otherId)

    /**
     * 系统消息
     */
    fun isSystemNotify(): Boolean = AppUtils.isSystemNotify(otherId)

    /**
     * 语音通话
     */
    fun isVoiceCall(): Boolean = attach.isVoiceCall

    companion object {

        fun newCallRecord(head: String, title: String, content: String): ChatConversation {
            // otherId and type are both -1, so isCallRecord returns true for the result.
            return ChatConversation(-1L, head, title, 0L, 0L, content,
                -1, 0, System.currentTimeMillis())
        }

        fun secretary(title: String, content: String): ChatConversation {
            return ChatConversation(10002L, "http://oss.appcdn.example/images/logo/chat_secretary.png",
                title, 0L, 0L, content,
                0, 0, System.currentTimeMillis(), top = 2)
        }

        fun system(title: String, content: String): ChatConversation {
            return ChatConversation(10000L, "http://oss.appcdn.example/images/logo/108.png",
                title, 0L, 0L, content,
                0, 0, System.currentTimeMillis(), top = 2)
        }
    }
}
