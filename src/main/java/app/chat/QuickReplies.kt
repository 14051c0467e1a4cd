package app.chat

/**
 * The quick replies offered under a chat message: the text shown (key) to the reply sent (value),
 * in display order.
 */
object QuickReplies {
    @JvmField
    val replies = LinkedHashMap<String, String>()
}
