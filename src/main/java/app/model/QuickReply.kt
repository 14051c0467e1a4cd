/*
 * Holds one quick reply entry: a numeric id, a title and the reply text.
 */
package app.model

class QuickReply(
    val id: Int,
    val title: String,
    val reply: String
)
