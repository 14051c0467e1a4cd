/*
 * Handles a dialog result: only the positive button logs the session out and then restarts to home
 * from the settings fragment, and any other button does nothing.
 */
package app.chat3

import android.content.DialogInterface
import app.model.UserSession
import app.navigation.restartToHomeFromFragment
import app.speech.SettingsFragment

class LogoutAction2(
    private val activity: SettingsFragment
): (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == DialogInterface.BUTTON_POSITIVE) {
            UserSession.logout()
            this.activity.restartToHomeFromFragment()
        }
    }
}
