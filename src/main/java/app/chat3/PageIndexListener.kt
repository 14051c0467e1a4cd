/*
 * Forwards a received page index to the home fragment so it selects that tab.
 */
package app.chat3

class PageIndexListener(private val owner: HomeFragment) : (Int) -> Unit {

    override fun invoke(index: Int) {
        owner.selectTab(index)
    }

}
