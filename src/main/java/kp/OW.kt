package kp

import android.os.Bundle
import app.chat3.MomentDetailFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * A moment's detail, started for the jump name "DynamicDetailActivity" (IntentRouter): the
 * moment of the jump's "momentId" param.
 */
class OW : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(MomentDetailFragment())
        }
    }
}
