package app.model

/** A media file waiting for upload: the same class as [MediaItem]. */
typealias UploadItem = MediaItem
