/*
 * Groups three lists of feed items with an optional rule string.
 */
package app.model

class PositionConfig(
    val fixedPosition: List<FeedItem>,
    val scrollPosition: List<FeedItem>,
    val homePosition: List<FeedItem>,
    val rule: String? = null
)
