/*
 * Lazily skips the first count elements of a wrapped sequence, consuming nothing until the
 * iterator's first hasNext or next. Chained drop calls merge into one DropSequence over the same
 * source.
 */
package util.sequences

/**
 * A sequence that supports skipping up to [count] elements
 */
public class DropSequence<T>(
        private val sequence: Sequence<T>,
        private val count: Int) : Sequence<T>, DropTakeSequence<T>
{

    init
    {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    override fun drop(n: Int): Sequence<T>
    {
        val newCount = count + n
        // A negative sum means count + n overflowed Int, as with count Int.MAX_VALUE plus 1, so
        // this sequence is wrapped instead of merged. In the normal case, count 3 followed by
        // drop(2) gives a single skip of 5.
        return if (newCount < 0)
            DropSequence(this, n)
        else
            DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T>
    {
        return object : Iterator<T>
        {
            val iterator = sequence.iterator()
            var remaining = count

            /**
             * After remaining reaches 0 the loop ends at once. If the source is shorter than count
             * it is simply exhausted, and hasNext returns false.
             */
            private fun drop()
            {
                while (remaining > 0 && iterator.hasNext())
                {
                    iterator.next()
                    remaining--
                }
            }

            override fun next(): T
            {
                drop()
                return iterator.next()
            }

            override fun hasNext(): Boolean
            {
                drop()
                return iterator.hasNext()
            }
        }
    }

}
