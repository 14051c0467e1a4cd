/*
 * Maps a tab position to the owner's tabTitles entry; a position out of range throws.
 */
package app.chat3

import app.speech.TabPagerFragment as TitleTabsFragment

class TitleMapper2(private val owner: TitleTabsFragment) : Function1<Int, String> {
    override fun invoke(position: Int): String {
        return owner.tabTitles[position]
    }
}
