/*
 * Wraps a single URL string in an immutable holder.
 */
package app.model

class MediaUrl(
	val url: String
)
