package app.reader

/**
 * Reads values of type [T]; app.provider.ReaderProvider exposes one.
 */
interface Reader<T>
