/*
 * Immutable media record; only fileType is required, and the other fields have defaults.
 */
package app.model

class MessageMedia(
	val fileType: Int,
	val id: Int = 0,
	val duration: Int = 0,
	val content: String = "",
	val status: Int = 0
)
