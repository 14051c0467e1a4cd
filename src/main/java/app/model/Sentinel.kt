/*
 * Provides one shared, memberless ConversationRefreshEvent instance to pass as an event.
 */
package app.model

object Sentinel
    : ConversationRefreshEvent
