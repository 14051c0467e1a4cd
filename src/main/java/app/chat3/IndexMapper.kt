/*
 * Maps a numeric index to a new TypedListFragment built for that index.
 */
package app.chat3

object IndexMapper : (Any?) -> Any? {
    override fun invoke(index: Any?): TypedListFragment {
        return TypedListFragment.newInstance((index as Number).toInt())
    }
}
