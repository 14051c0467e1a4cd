/*
 * Media entry whose url, thumbUrl and progress start empty and change later.
 */
package app.model

class MediaItem constructor(
    val type: Int,
    val localId: Long,
    val file: String?
) {
    var url: String? = null
    var thumbUrl: String? = null
    var progress = 0
}
