package kp

import android.os.Bundle
import app.chat3.WebPageFragment
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * A web page, started for the jump name "WebActivity" (IntentRouter): the page at the jump's "url"
 * param.
 */
class OL : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        // Added only on a fresh start; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            replaceFragment(WebPageFragment().apply { arguments = Bundle().apply { putString("url", intent.getStringExtra("url")) } })
        }
    }
}
