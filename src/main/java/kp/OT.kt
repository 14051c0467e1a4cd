package kp

import android.os.Bundle
import app.chat3.AccostListFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The accost list, started for the jump name "AccostListActivity" (IntentRouter): the users of the
 * list the jump's "tabId" param names (0 when absent), to greet or open.
 */
class OT : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            val tabId = intent.getStringExtra("tabId")?.toIntOrNull() ?: 0
            replaceFragment(AccostListFragment().apply { arguments = Bundle().apply { putInt("tabId", tabId) } })
        }
    }
}
