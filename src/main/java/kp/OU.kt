package kp

import android.os.Bundle
import app.chat3.ViewPagerFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The contacts, started for the jump name "ContactActivity" (IntentRouter).
 */
class OU : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(ViewPagerFragment())
        }
    }
}
