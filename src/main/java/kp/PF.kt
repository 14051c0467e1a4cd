package kp

import android.os.Bundle
import app.chat3.FeedFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * The moment notices, started for the jump name "DynamicMessageActivity" (IntentRouter): the likes
 * and comments on the user's moments; reading them clears the notice count.
 */
class PF : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(FeedFragment())
        }
    }
}
