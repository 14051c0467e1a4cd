/*
 * Updates a verification panel from an AuthStatus. For each of four checks (real person, real
 * name, phone, Wx), the button that starts the check is hidden and a matching icon is shown once
 * the check is passed, and the reverse happens otherwise. The pairs are not numbered alike: the
 * real-person check uses buttonThree with iconFour, and the Wx check uses buttonFour with
 * iconThree.
 */
package app.chat3

import android.graphics.Color
import android.view.View
import app.binding.ButtonPanelBinding
import app.model.AuthStatus
import com.bs.chat.R

class AuthStatusUpdater(
    private val authStatusBinding: ButtonPanelBinding,
) : Function1<AuthStatus, Unit> {

    override fun invoke(authStatus: AuthStatus) {
        val buttonThree = authStatusBinding.buttonThree
        buttonThree.visibility =
            if (authStatus.isAuthRealPeople()) View.GONE
            else View.VISIBLE
        authStatusBinding.iconFour.visibility =
            if (authStatus.isAuthRealPeople()) View.VISIBLE
            else View.GONE
        authStatusBinding.buttonTwo.visibility =
            if (authStatus.isAuthRealName()) View.GONE
            else View.VISIBLE
        authStatusBinding.iconTwo.visibility =
            if (authStatus.isAuthRealName()) View.VISIBLE
            else View.GONE
        authStatusBinding.buttonOne.visibility =
            if (authStatus.isAuthPhone()) View.GONE
            else View.VISIBLE
        authStatusBinding.iconOne.visibility =
            if (authStatus.isAuthPhone()) View.VISIBLE
            else View.GONE
        val name = authStatusBinding.buttonFour
        name.visibility =
            if (authStatus.isAuthWx()) View.GONE
            else View.VISIBLE
        // While the Wx check is pending, buttonFour is disabled and restyled with the checking
        // text, a fixed text color and the checking background.
        if (authStatus.wxChecking()) {
            name.isEnabled = false
            name.setText(R.string.checking)
            name.setTextColor(Color.parseColor("#855BE9"))
            name.setBackgroundResource(R.drawable.bg_btn_auth_checking)
        }
        authStatusBinding.iconThree.visibility =
            if (authStatus.isAuthWx()) View.VISIBLE
            else View.GONE
    }
}
