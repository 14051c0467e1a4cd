/*
 * Maps a tab index to the entry at that index in source.tabTitles; an index out of range throws.
 */
package app.chat3

import app.speech.TabPagerFragment
import kotlin.jvm.internal.Lambda

class IndexedItemLookup(
    val source: TabPagerFragment
): Lambda<String>(1), (Int) -> String {
    override fun invoke(index: Int): String {
        return source.tabTitles[index]
    }
}
