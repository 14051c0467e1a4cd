package app.chat

import app.push.PushStatEvent

object ListenerRegistry {
    val listeners = LinkedHashMap<Int, PushStatEvent>()

    /**
     * Always stored under key 1, so each registration replaces the previous one.
     */
    fun register(event: PushStatEvent) {
        listeners[1] = event
    }
}
