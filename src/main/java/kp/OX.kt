package kp

import android.os.Bundle
import app.chat3.DynamicFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * A moment's likers, started for the jump name "LikeListActivity" (IntentRouter): the moment of
 * the jump's "dynamicId" param.
 */
class OX : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(DynamicFragment())
        }
    }
}
