/*
 * Looks up the owner's title for a page index by indexing titles directly.
 */
package app.chat3

class TitleProvider(private val owner: TabbedPagerFragment) : (Int) -> String {

    override fun invoke(p1: Int) = owner.titles[p1]

}
