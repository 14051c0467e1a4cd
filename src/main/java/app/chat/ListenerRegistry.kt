package app.chat

object ListenerRegistry {
    @JvmField
    val listeners = LinkedHashMap<Int, Any>()

    /** Pending entries by key; key 2 holds the chat to open (other user's name and avatar). */
    @JvmField
    val entries = LinkedHashMap<Int, Any>()

    /**
     * Always stored under key 1, so each registration replaces the previous one.
     */
    fun register(event: Any) {
        listeners[1] = event
    }
}
