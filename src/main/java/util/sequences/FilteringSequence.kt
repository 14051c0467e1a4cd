package util.sequences

/**
 * A sequence which returns the elements of the underlying [sequence]
 * as long as the given [predicate] function returns `true`; it stops at the first element
 * for which [predicate] returns `false`.
 */
internal class FilteringSequence<T>(
        private val sequence: Sequence<T>,
        private val predicate: (T) -> Boolean) : Sequence<T>
{
    override fun iterator(): Iterator<T> {
        return FilteringIterator()
    }

    private inner class FilteringIterator : Iterator<T>
    {
        val iterator = sequence.iterator()
        // -1 -> unknown state, need to evaluate it
        // 0 -> nothing more, iterator exhausted
        // 1 -> there is a value for next() call in [nextItem]
        var state = -1
        // This field contains value of the next element only if state == 1
        var nextItem: T? = null

        private fun calcNext() {
            // Reads at most one item per call; the first item failing the predicate ends the
            // sequence, and later items are never read.
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    nextItem = item
                    state = 1
                    return
                }
            }
            // State 0 is final, because calcNext is never called again once it is set.
            state = 0
        }

        override fun next(): T {
            if (state == -1)
                calcNext() // will change state
            if (state == 0)
                throw kotlin.NoSuchElementException()
            val result = nextItem
            // Clearing drops the reference to the returned item; state -1 makes the next call
            // fetch lazily.
            nextItem = null
            state = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext() // will change state
            return state == 1
        }
    }
}
