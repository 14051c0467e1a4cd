package util.sequences

/**
 * An [Iterable] class wraps a given sequence and provides an iterable interface to this sequence.
 * This class can potentially provide iterator that can iterate sequence more then once if the sequence delegate supports it.
 */
internal class SequenceIterable<out T>(private val sequence: Sequence<T>) : Iterable<T> {
    /**
     * Each call asks the sequence anew, so a single-use sequence iterates only once.
     */
    override fun iterator(): Iterator<T> = sequence.iterator()
}
