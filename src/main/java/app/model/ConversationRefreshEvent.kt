package app.model

/** Asks that every conversation be marked read (SessionEventHandler kind 3): the Message tab's clear button posts it as [Sentinel]. */
interface ConversationRefreshEvent
