/*
 * Reacts to each emitted string by setting the fragment view model's authLevel, then showing the
 * verify dialog.
 */
package app.chat3

import app.model.UserSession
import app.speech.RealNameFragment
import io.reactivex.rxjava3.functions.Consumer as b_2

class AuthStatusConsumer(private val fragment: RealNameFragment) : b_2<String> {

    override fun accept(it: String) {
        val viewModel = fragment.viewModel
        // The emitted string is ignored; only the session's real-name flag picks 1 or 2.
        viewModel.authLevel = if (UserSession.isAuthRealName) 1 else 2
        fragment.showVerifyDialog()
    }
}
