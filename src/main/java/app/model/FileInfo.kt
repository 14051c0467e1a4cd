/*
 * Immutable file record; only fileType and id must be supplied.
 */
package app.model

class FileInfo(val fileType: Int, val id: Int, val width: Int = 0, val height: Int = 0, val content: String = "", val status: Int = 0)
