/*
 * Immutable message with ID, content, status code and duration values.
 */
package app.model

class MediaMessage constructor(
    val id: Int,
    val content: String,
    val status: Int,
    val duration: Int
)
