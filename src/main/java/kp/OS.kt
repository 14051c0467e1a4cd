package kp

import android.os.Bundle
import app.chat3.ProfileFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The call records, started for the jump name "CallRecordActivity" (IntentRouter).
 */
class OS : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(ProfileFragment())
        }
    }
}
