/*
 * Ends the user session first and then restarts to the home screen from the owning user info
 * fragment.
 */
package app.chat3

import app.model.UserSession
import app.navigation.restartToHomeFromFragment

class LogoutAction(@PublishedApi internal val owner: UserInfoFragment) : () -> Unit {

    override fun invoke() {
        UserSession.logout()
        owner.restartToHomeFromFragment()
    }
}
