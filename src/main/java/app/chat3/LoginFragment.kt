package app.chat3

import android.os.Bundle
import app.binding.ChatCallBaseBinding
import app.chat.ui.ProgressDialogFragment
import app.ui.BaseActivity
import app.ui2.BindingFragment
import com.bs.chat.R

/**
 * The login screen (MineActivity). The carrier one-tap login (SecurityPhoneCallback,
 * OneLoginResultListener) expands the one-click section when the SDK detects the phone number;
 * without it the action button leads to the phone number login ([PhoneLoginFragment]).
 */
class LoginFragment : BindingFragment<ChatCallBaseBinding>() {

    /** How the user logs in: 0 phone/SMS, 1 carrier one-tap (read by NewUserLoginAction). */
    var loginType = 0

    private val loading = lazy { ProgressDialogFragment() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutId = R.layout.login_fragment
    }

    override fun onViewBound(binding: ChatCallBaseBinding, savedInstanceState: Bundle?) {
        // Collapsed until a one-tap number is detected.
        binding.setExpanded(false)
        binding.actionButton.setOnClickListener { openPhoneLogin() }
    }

    /** Replaces this screen with the phone number login in the hosting activity. */
    fun openPhoneLogin() {
        loginType = 0
        (activity as? BaseActivity)?.replaceFragment(PhoneLoginFragment())
    }

    fun showLoading() {
        if (!loading.value.isAdded) loading.value.showDialog(childFragmentManager, true)
    }

    fun hideLoading() {
        if (loading.isInitialized() && loading.value.isAdded) loading.value.dismissDialog()
    }

    /** A login attempt ended (Dispatcher kind 6): the spinner goes. */
    fun onLoginResult() {
        hideLoading()
    }
}
