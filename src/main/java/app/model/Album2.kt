/*
 * Holds one album entry and its photos, each photo an id and URL pair; files may be null.
 */
package app.model

class Album2(
    val id: Int,
    val myname: String,
    val smallpic: String,
    val useridx: Long,
    val newUseridx: Long,
    val explain: String? = null,
    val operator: String? = null,
    val status: Int,
    val addtime: String? = null,
    val files: List<AlbumPhoto>? = null
) {
    /**
     * One photo in an album, given by a numeric id and a URL.
     */
    class AlbumPhoto(
        val id: Int,
        val url: String
    )
}
