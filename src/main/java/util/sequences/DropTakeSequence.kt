package util.sequences

/**
 * A sequence whose drop is done by the sequence itself (the standard library's own interface of this
 * name is internal to it).
 */
interface DropTakeSequence<T> : Sequence<T> {
    fun drop(n: Int): Sequence<T>
}
