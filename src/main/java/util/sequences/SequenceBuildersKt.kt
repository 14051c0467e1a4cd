package util.sequences

/**
 * Returns a sequence which iterates the given [iterator].
 *
 */
fun <T> Iterator<T>.asSequence(): Sequence<T>
{
    // The sequence always hands out this same iterator, so constrainOnce makes a second iteration
    // throw.
    return Sequence { this }.constrainOnce()
}

/**
 * Returns a sequence from a given [seed] value and a [nextFunction] function for producing subsequent values
 * from the previous one.
 *
 * If [nextFunction] returns `null` the sequence stops. If [seed] is `null` the resulting sequence is empty.
 */
fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T>
{
    // A null seed yields EmptySequence and nextFunction is never called.
    return if (seed == null) EmptySequence else GeneratorSequence({ seed }, nextFunction)
}
