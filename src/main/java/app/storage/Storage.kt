package app.storage

/**
 * Where values are kept; app.provider.StorageProvider exposes one.
 */
interface Storage
