package util.sequences

/**
 * A sequence which returns the elements of the underlying [sequence]
 * for which the given [predicate] function returns `false`.
 */
internal class FilterNotSequence<T>(
        val sequence: Sequence<T>,
        val predicate: (T) -> Boolean) : Sequence<T>
{
    /**
     * An item is kept when the predicate returns false, the inverse of a filter.
     */
    private val sense: Boolean = false;

    override fun iterator(): Iterator<T>
    {
        return FilterNotIterator()
    }

    /** An iterator that skips the elements matching [predicate] */
    private inner class FilterNotIterator : Iterator<T>
    {
        val iterator = sequence.iterator()
        // -1 -> unknown state, need to evaluate it
        // 0 -> nothing more, iterator exhausted
        // 1 -> there is a value for next() call in [nextItem]
        var state = -1
        var nextItem: T? = null

        /**
         * Consumes source items until one fails the predicate or the source ends.
         */
        private fun calcNext()
        {
            while (iterator.hasNext())
            {
                val item = iterator.next()
                if (predicate(item) == sense)
                {
                    nextItem = item
                    state = 1
                    return
                }
            }
            state = 0
        }

        override fun next(): T
        {
            if (state == -1) calcNext()
            if (state == 0) throw kotlin.NoSuchElementException()
            val result = nextItem
            // Clearing drops the reference to the returned item; state -1 makes the next call
            // fetch lazily.
            nextItem = null
            state = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean
        {
            // The result is cached in state, so repeated hasNext calls consume nothing more.
            if (state == -1) calcNext()
            return state == 1
        }
    }
}
