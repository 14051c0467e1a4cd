package util.sequences

/**
 * A sequence which returns the results of repeatedly calling the specified getNextValue with the previous
 * value, starting from the value returned by seedFunction.
 */
class GeneratorSequence<T : Any>(
        val seedFunction: () -> T?,
        val getNextValue: (T) -> T?) : Sequence<T>
{
    override fun iterator(): Iterator<T> = object : Iterator<T>
    {
        var nextValue: T? = null
        // -2 means seed not yet taken, -1 next value pending, 0 finished, 1 nextValue ready.
        var state = -2

        override fun next(): T
        {
            if (state < 0)
                calcNext()

            if (state == 0)
                throw kotlin.NoSuchElementException()
            val result = nextValue
            state = -1
            return result as T
        }

        override fun hasNext(): Boolean
        {
            if (state < 0)
                calcNext()

            return state == 1
        }

        private fun calcNext()
        {
            // The seed is evaluated on the first hasNext or next; each later value comes from the
            // previous one.
            nextValue = if (state == -2)
                seedFunction()
            else
                getNextValue(nextValue!!)

            // A null value ends the sequence for good.
            state = if (nextValue == null) 0 else 1
        }
    }
}
