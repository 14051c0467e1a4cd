/*
 * Adds the profile's user id to the blacklist when the result is RESULT_OK; any other result code
 * does nothing.
 */
package app.chat3

import android.app.Activity
import app.chat.BlacklistManager
import app.speech.UserProfileFragment

class ResultHandler(@PublishedApi internal val fragment: UserProfileFragment) : (Int) -> Unit {

    override fun invoke(result: Int) {
        if (result == Activity.RESULT_OK) {
            BlacklistManager.addToBlacklist(fragment.viewModel.userId)
        }
    }
}
