/*
 * Immutable chat message with an ID, text content and a gender code.
 */
package app.model

class ChatMessage constructor(
    val id: Int,
    val content: String,
    val gender: Int
)
