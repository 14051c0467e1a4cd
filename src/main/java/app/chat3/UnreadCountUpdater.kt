/*
 * Shows count minus baseCount on the badge, treating null as 0 and never going below 0: a count of
 * 7 with base 3 gives 4, and a count of 2 gives 0.
 */
package app.chat3

import app.binding.IconBarBinding

class UnreadCountUpdater(
    private val baseCount: Int,
    private val fragment: HomeFragment
) : Function1<Int?, Unit> {

    override fun invoke(count: Int?) {
        val dif = (count ?: 0) - baseCount
        val adjusted = if (dif >= 0) dif else 0
        HomeFragment.updateBadge(
            fragment,
            (fragment.getBinding() as IconBarBinding).valueText,
            adjusted
        )
    }
}
