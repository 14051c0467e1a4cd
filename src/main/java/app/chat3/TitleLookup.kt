/*
 * Maps a tab position to the fragment's title at that index.
 */
package app.chat3

class TitleLookup(
    private val fragment: ReportTabsFragment
) : (Int) -> String {
    override fun invoke(p1: Int): String {
        val titles = this.fragment.titles
        return titles[p1]
    }
}
