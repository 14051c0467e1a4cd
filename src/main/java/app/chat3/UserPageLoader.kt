package app.chat3

import app.model.UserProfile

/**
 * Callback of TypedListFragment's confirmation dialog: the positive button (-1) sends the status
 * request for [profile]; other buttons do nothing.
 */
class UserPageLoader(
    private val fragment: TypedListFragment,
    private val profile: UserProfile,
    private val statusType: Int,
    private val position: Int
) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == -1) {
            fragment.sendStatusRequest(profile, statusType, position)
        }
    }
}
