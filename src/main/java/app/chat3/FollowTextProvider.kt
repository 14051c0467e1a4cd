/*
 * Maps type 0 to one string resource and every other type to the follow string.
 */
package app.chat3

import com.bs.chat.R

class FollowTextProvider(private val fragment: TabPagerFragment) : (Int) -> String {
    override fun invoke(type: Int) = fragment.getString(if (type == 0) 2131952325 else R.string.follow)
}
