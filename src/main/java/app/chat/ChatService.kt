package app.chat

/** Holds the chat SDK's one-per-process setup state and its message listener (MainApplication, UserSession). */
object ChatService {
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val messageListener: ChatMessageListener = ChatMessageListener()
}
