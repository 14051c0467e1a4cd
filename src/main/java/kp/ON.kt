package kp

import android.os.Bundle
import app.chat3.PhoneLoginFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The phone login, started for the jump name "MobileLoginActivity" (IntentRouter).
 */
class ON : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(PhoneLoginFragment())
        }
    }
}
