/*
 * Iterates an IndexedSource by position, from 0 up to but excluding its size.
 */
package app.util

class IndexedIterator(val source: IndexedSource<Any>): Iterator<Any> {

    override fun hasNext(): Boolean {
        return index < source.size
    }
    private var index = 0

    public override fun next(): Any {
        val i = index++
        return source[i]
    }

}
