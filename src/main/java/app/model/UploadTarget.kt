/*
 * Holds a file size, an upload URL and a form key together.
 */
package app.model

class UploadTarget(val fileSize: Long, val url: String, val formKey: String) {

}
