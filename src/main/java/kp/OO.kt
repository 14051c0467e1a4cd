package kp

import android.os.Bundle
import app.chat3.UserInfoFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The profile fill, started for the jump name "FillInfoActivity" (IntentRouter).
 */
class OO : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(UserInfoFragment())
        }
    }
}
