/*
 * Gives the tab title for an index: 0 gives the message string, and any other index gives the
 * friends string.
 */
package app.chat3

import com.bs.chat.R

class TabLabelAction(
    private val fragment: MessageHomeFragment
): (Int) -> String {

    override fun invoke(index: Int): String {
        return fragment.getString(
            if (index == 0) R.string.message else R.string.friends
        )
    }
}
