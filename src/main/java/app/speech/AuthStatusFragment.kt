/*
 * Shows the account's verification state and gates two verification entries on it. The live auth
 * info is observed for as long as the view exists and is rendered into the button panel by
 * AuthStatusUpdater.
 */
package app.speech

import com.bs.chat.R

import android.os.Bundle
import android.view.View
import app.chat.ui.LiveDataObserver
import app.chat3.AuthStatusUpdater
import app.binding.ButtonPanelBinding
import app.model.UserSession
import app.navigation.navigateIfExists
import app.ui2.BaseToolbarFragment
import app.ui4.ToastUtil

class AuthStatusFragment : BaseToolbarFragment<ButtonPanelBinding>() {

    override fun onViewBound(binding: ButtonPanelBinding, bundle: Bundle?) {
        // Using viewLifecycleOwner removes the observer when the view is destroyed, so no update
        // reaches a stale binding.
        UserSession.liveAuthInfo.observe(viewLifecycleOwner, LiveDataObserver(3, AuthStatusUpdater(binding)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleRes(R.string.realname_auth)
        layoutId = R.layout.ab_basic
        addClickableIds(R.id.button_2, R.id.button_1, R.id.text_4, R.id.text_3)
    }

    override fun onBindingClick(b: ButtonPanelBinding, view: View) {
        when (view.id) {
            R.id.text_4 -> navigateIfExists(R.id.fragment_destination_26)
            R.id.text_3 -> navigateIfExists(R.id.fragment_destination_28)
            // Phone verification must already be done; otherwise a toast is shown and nothing
            // navigates.
            R.id.button_2 -> if (!UserSession.isAuthPhone) {
                ToastUtil.showResId(R.string.forced_action, false)
            } else {
                navigateIfExists(R.id.fragment_destination_19)
            }
            // In the same way, the real-person check must have passed before destination 16 opens.
            R.id.button_1 -> if (!UserSession.isAuthRealPeople) {
                ToastUtil.showResId(R.string.text_254, false)
            } else {
                navigateIfExists(R.id.fragment_destination_16)
            }
        }
    }
}
