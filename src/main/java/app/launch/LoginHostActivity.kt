package app.launch

import android.os.Bundle
import app.model.UserSession
import app.ui.BaseActivity
import app.ui4.StatusBarHelper

/**
 * Navigation-graph page opened from the Me tab. Its graph (2131755009) sits between AboutActivity's
 * (2131755008) and PrivacyActivity's (2131755010). Opened by the Me tab's "Switch account" while a
 * session is on, it first ends that session as logging out does (UserSession.logout), so the next
 * login is a fresh one.
 */
class LoginHostActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (UserSession.isLogin) UserSession.logout()
        StatusBarHelper.applyStatusBar(window)
        BaseActivity.setupToolbar(this, 2131755009, 0, 12)
    }
}
