package kp

import android.os.Bundle
import app.chat3.ReportTabsFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The report centre, started for the jump name "ReportCenterActivity" (IntentRouter): the reports
 * this user made and the reports against this user, in two tabs.
 */
class PL : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(ReportTabsFragment())
        }
    }
}
