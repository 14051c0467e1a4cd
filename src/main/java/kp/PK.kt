package kp

import android.os.Bundle
import app.chat.ui.CallInviteFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The simulated call, started for the jump name "CallSimulateActivity" (IntentRouter) and for a
 * user's status 2 (ResultHandler): the other's name and avatar ("otherName", "otherHead") ring.
 */
class PK : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(CallInviteFragment())
        }
    }
}
