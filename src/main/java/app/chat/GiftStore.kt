package app.chat

import app.model.GiftMessage
import app.model.GiftTab

/**
 * Shared mutable state, and the map keeps the tabs in insertion order.
 */
object GiftStore {
    val giftsByTab = LinkedHashMap<GiftTab, MutableList<GiftMessage>>()
    var pendingText: String? = null
}
