/*
 * Ignores the received count and opens the current session user with type 1 from the profile
 * fragment.
 */
package app.chat3

import app.model.UserSession
import app.navigation.openUserWithType
import app.speech.UserProfileFragment

class NotifyCountUpdater(
    private val fragment: UserProfileFragment
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        openUserWithType(this.fragment, UserSession.id, 1)
    }
}
