package util.sequences

/**
 * Returns the last element of the sequence.
 */
fun <T> Sequence<T>.last(): T
{
    val iterator = iterator()
    // An empty sequence throws rather than returning null.
    if (!iterator.hasNext())
        throw NoSuchElementException("Sequence is empty.")
    var last = iterator.next()
    while (iterator.hasNext())
        last = iterator.next()
    return last
}

/**
 * Returns a [List] containing all elements of the original sequence.
 *
 * The operation is _terminal_.
 */
fun <T> Sequence<T>.toList(): ArrayList<T>
{
    // The result is a mutable ArrayList; the whole sequence is consumed.
    return ArrayList<T>().apply { addAll(this@toList) }
}
