/*
 * Wraps text in a Conversation of type 99, leaving other parameters defaulted.
 */
package app.model

fun newTipConversation(text: String): Conversation {
    return Conversation(
        type = 99,
        text = text
    )
}
