package kp

import android.os.Bundle
import app.ui.BaseActivity
import app.ui4.StatusBarHelper
import com.bs.chat.R

/**
 * The visitors, started for the jump name "VisitActivity" (IntentRouter): the settings graph from
 * its visitors page.
 */
class PA : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarHelper.applyStatusBar(window)
        BaseActivity.setupToolbar(this, 2131755011, R.id.visitors, 8)
    }
}
