package kp

import android.os.Bundle
import app.chat3.ReportFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The report page, started for the jump name "ReportActivity" (IntentRouter): a report on the
 * user of the jump's "userId" param.
 */
class PH : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(ReportFragment())
        }
    }
}
