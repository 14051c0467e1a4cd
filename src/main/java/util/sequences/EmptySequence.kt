/*
 * A single shared empty sequence. Dropping any count from it returns the same object.
 */
package util.sequences

import util.iterators.EmptyIterator

/**
 * Sequence that returns no values.
 */
object EmptySequence : Sequence<Nothing>, DropTakeSequence<Nothing>
{
    override fun iterator(): Iterator<Nothing> = EmptyIterator
    override fun drop(n: Int): Sequence<Nothing> = EmptySequence
}
