package kp

import android.os.Bundle
import app.chat3.VerificationFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The behaviour score, started for the jump name "BehaviorActivity" (IntentRouter).
 */
class PE : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(VerificationFragment())
        }
    }
}
