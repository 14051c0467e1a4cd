/*
 * Returns the name of the tab item at an index, and an index outside the list throws.
 */
package app.chat3

import app.model.TabItem

class TabTitleAction(
    private val tabs: List<TabItem>
): (Int) -> String {

    override fun invoke(index: Int): String {
        return tabs[index].name
    }
}
