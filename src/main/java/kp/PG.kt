package kp

import android.os.Bundle
import app.chat3.SearchFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The user search, started for the jump name "SearchActivity" (IntentRouter).
 */
class PG : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(SearchFragment())
        }
    }
}
