package app.model

/** Asks that every conversation be marked read (SessionEventHandler kind 3). */
class ConversationRefreshEvent
