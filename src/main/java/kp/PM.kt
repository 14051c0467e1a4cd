package kp

import android.os.Bundle
import app.ui.BaseActivity
import app.ui4.StatusBarHelper
import com.bs.chat.R

/**
 * Binding an invited user, started for the jump name "BindUserActivity" (IntentRouter): the settings
 * graph from its bind-user page (FeedbackFragment).
 */
class PM : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        BaseActivity.setupToolbar(this, 2131755011, R.id.bind_user, 8)
    }
}
