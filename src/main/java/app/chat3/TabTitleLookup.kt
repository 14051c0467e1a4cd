/*
 * Looks up a tab title by index in the owner's titles, reading them again on each call.
 */
package app.chat3

class TabTitleLookup(
    private val owner: ReportTabsFragment
) : (Int) -> String {

    override fun invoke(index: Int): String {
        return owner.titles[index]
    }
}
