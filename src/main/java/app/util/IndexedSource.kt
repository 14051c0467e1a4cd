package app.util

/** Elements read by position, 0 until [size]: what [IndexedIterator] walks. */
interface IndexedSource<T> {
    val size: Int

    operator fun get(index: Int): T
}
