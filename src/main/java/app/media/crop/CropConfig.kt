package app.media.crop

/** The crop options under the package the selfie page imports them from. */
typealias CropConfig = app.media.CropConfig
