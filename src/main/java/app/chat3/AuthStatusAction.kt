/*
 * Reacts to an auth status by revealing the thumbnail view and the third label, but only when
 * every one of its five checks passes.
 */
package app.chat3

import android.view.View
import app.binding.ContentMainBinding
import app.model.AuthStatus

class AuthStatusAction(
    private val binding: ContentMainBinding
): (AuthStatus) -> Unit {

    override fun invoke(status: AuthStatus) {
        // There is no else branch, so a status that fails any check leaves both views as they were
        // instead of hiding them.
        if (status.isAuthRealPeople() && status.hasAuth()
            && status.isAuthRealName()
            && status.isAuthPhone()
            && status.isAuthWx()
        ) {
            binding.thumbnailView.visibility = View.VISIBLE
            binding.labelThree.visibility = View.VISIBLE
        }
    }
}
