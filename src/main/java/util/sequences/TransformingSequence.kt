package util.sequences

/**
 * A sequence which returns the results of applying the given [transformer] function to the underlying [sequence].
 */
internal class TransformingSequence<T, R>
constructor(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R>
{
    override fun iterator(): Iterator<R> = object : Iterator<R>
    {
        val iterator = sequence.iterator()
        override fun next(): R
        {
            // The transformer runs once per next call, never in hasNext; an empty source throws
            // from its own next.
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean
        {
            return iterator.hasNext()
        }
    }
}
