package kp

import android.os.Bundle
import app.ui.BaseActivity
import app.ui4.StatusBarHelper
import com.bs.chat.R

/**
 * The auth centre, started for the jump name "AuthCenterActivity" (IntentRouter): the settings
 * graph from its auth centre page.
 */
class OZ : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        BaseActivity.setupToolbar(this, 2131755011, R.id.auth_status, 8)
    }
}
