/*
 * Holds one feed entry: sender and recipient details, content text and highlighted strings.
 */
package app.model

class FeedItem(
    val id: Int,
    val useridx: Long,
    val myname: String,
    val smallpic: String,
    val touseridx: Long,
    val toname: String,
    val tosmallpic: String,
    val type: Int,
    val content: String,
    val highlight: List<String>
)
