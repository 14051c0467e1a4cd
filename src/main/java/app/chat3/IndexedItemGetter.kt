/*
 * Maps a page index to the entry at that index in the fragment's titles.
 */
package app.chat3

class IndexedItemGetter(private val fragment: TabbedPagerFragment) : Function1<Int, Any> {

    override fun invoke(index: Int): Any {
        return fragment.titles[index]
    }
}
