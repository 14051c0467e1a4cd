package app.launch

import android.os.Bundle
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * Navigation-graph page opened from the Me tab. Its graph (2131755009) sits between AboutActivity's
 * (2131755008) and PrivacyActivity's (2131755010).
 */
class LoginHostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        BaseActivity.setupToolbar(this, 2131755009, 0, 12)
    }
}
